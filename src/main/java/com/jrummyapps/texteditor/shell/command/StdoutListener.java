/*
 * Posts each stdout line from the shell session on the event bus as a ProcessOutputEvent flagged
 * false and tagged with the owning runner's commandId; StderrListener flags its lines true.
 */
package com.jrummyapps.texteditor.shell.command;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.shell.interactive.OnCommandLineListener;

class StdoutListener implements OnCommandLineListener {

    final ShellRunner owner;

    StdoutListener(ShellRunner owner) {
        this.owner = owner;
    }

    @Override
    public void onLine(String line) {
        BusRegistrar.post(new ProcessOutputEvent(line, false, owner.commandId));
    }

    @Override
    public void onCommandResult(int commandWaitingForInput, int totalBytesRead) {

    }
}
