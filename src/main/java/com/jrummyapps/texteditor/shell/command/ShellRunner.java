/*
 * Runs commands in an interactive shell session and reports on them through the event bus. create
 * sets up a ShellRunnerBuilder with the app handler and either "su" or "sh", and the builder
 * produces the runner. run opens the session and attaches the three listeners. Each stdout and
 * stderr line becomes a ProcessOutputEvent tagged with commandId, and the final result becomes a
 * ShellResult. cancel closes the session, so it only has an effect after run has opened one.
 */
package com.jrummyapps.texteditor.shell.command;

import android.os.Handler;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.shell.interactive.OnCommandLineListener;
import com.jrummyapps.android.shell.interactive.OnCommandResultListener;
import com.jrummyapps.android.shell.interactive.ShellSession;
import com.jrummyapps.android.shell.interactive.ShellSessionBuilder;

public class ShellRunner implements Runnable {

    private final String[] commands;
    private final String shell;
    private final Handler handler;
    private final OnCommandResultListener resultListener = new ShellResultListener(this);
    private final OnCommandLineListener stdoutListener = new StdoutListener(this);
    private final OnCommandLineListener stderrListener = new StderrListener(this);
    final int commandId;
    /**
     * Volatile so that cancel, called from another thread, sees the session that run assigned.
     */
    private volatile ShellSession session;

    /**
     * commandId is passed through the builder's timeout field, and the constructor reads that
     * field back as commandId.
     */
    public static ShellRunner create(boolean asRoot, int commandId, String... commands) {
        return new ShellRunnerBuilder()
                .setHandler(App.getHandler())
                .setShell(asRoot ? "su" : "sh")
                .setTimeout(commandId)
                .setCommands(commands)
                .build();
    }

    ShellRunner(ShellRunnerBuilder builder) {
        this.handler = builder.handler;
        this.commands = builder.commands;
        this.shell = builder.shell;
        this.commandId = builder.timeout;
    }

    @Override
    public void run() {
        // The commands are registered under commandId with resultListener, so the id in each
        // ShellResult matches the one in this runner's line events.
        session = new ShellSessionBuilder().addCommand(commands, commandId, resultListener)
                .setOnStdoutLineListener(stdoutListener)
                .setOnStderrLineListener(stderrListener)
                .setHandler(handler)
                .setAutoHandler(true)
                .setShell(shell).open();
    }

    public void cancel() {
        // Before run has opened a session there is nothing to close, and the call does nothing.
        if (session != null) {
            session.close();
        }
    }
}
