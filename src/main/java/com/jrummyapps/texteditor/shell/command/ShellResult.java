/*
 * Value object posted on the event bus when a shell command finishes, holding its command id, exit
 * code and output lines.
 */
package com.jrummyapps.texteditor.shell.command;

import java.util.List;

public final class ShellResult {

    public final int commandId;
    public final int exitCode;
    public final List lines;

    public ShellResult(int exitCode, int commandId, List lines) {
        this.lines = lines;
        this.commandId = commandId;
        this.exitCode = exitCode;
    }

}
