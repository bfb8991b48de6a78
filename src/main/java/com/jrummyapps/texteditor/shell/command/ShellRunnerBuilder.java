/*
 * Fluent builder that stores a handler, shell, command list and timeout, then passes itself to
 * ShellRunner's constructor, which copies them. Its constructor is package-private, so code
 * outside this package obtains runners through ShellRunner.create.
 */
package com.jrummyapps.texteditor.shell.command;

import android.os.Handler;

public final class ShellRunnerBuilder {

    int timeout;
    Handler handler;
    String[] commands;
    String shell;

    ShellRunnerBuilder() {
    }

    public ShellRunnerBuilder setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ShellRunnerBuilder setCommands(String... commands) {
        this.commands = commands;
        return this;
    }

    public ShellRunnerBuilder setShell(String shell) {
        this.shell = shell;
        return this;
    }

    public ShellRunnerBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public ShellRunner build() {
        return new ShellRunner(this);
    }
}
