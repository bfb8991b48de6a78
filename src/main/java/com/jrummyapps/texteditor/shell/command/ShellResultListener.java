/*
 * Receives the command id, exit code and output of a finished command from the shell session and
 * posts them on the event bus as a ShellResult.
 */
package com.jrummyapps.texteditor.shell.command;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.shell.interactive.OnCommandResultListener;

import java.util.List;

class ShellResultListener implements OnCommandResultListener {

    final ShellRunner owner;

    ShellResultListener(ShellRunner owner) {
        this.owner = owner;
    }

    @Override
    public void onCommandResult(int commandId, int exitCode, List output) {
        // ShellResult's constructor takes the exit code before the command id, which is the
        // reverse of this callback's order.
        BusRegistrar.post(new ShellResult(exitCode, commandId, output));
    }
}
