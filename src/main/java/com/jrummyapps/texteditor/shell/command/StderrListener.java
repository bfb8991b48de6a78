/*
 * Posts each stderr line from the shell session on the event bus as a ProcessOutputEvent flagged
 * true and tagged with the owning runner's commandId; StdoutListener flags its lines false.
 */
package com.jrummyapps.texteditor.shell.command;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.shell.interactive.OnCommandLineListener;

class StderrListener implements OnCommandLineListener {

    final ShellRunner owner;

    StderrListener(ShellRunner owner) {
        this.owner = owner;
    }

    @Override
    public void onLine(String line) {
        BusRegistrar.post(new ProcessOutputEvent(line, true, owner.commandId));
    }

    @Override
    public void onCommandResult(int commandWaitingForInput, int totalBytesRead) {

    }
}
