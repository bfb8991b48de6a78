package com.jrummyapps.android.shell.interactive;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a {@link ShellSession}: its shell, its command blocks and where their output goes.
 */
public class ShellSessionBuilder {

  final List<Command> commands = new ArrayList<>();
  OnCommandLineListener stdoutListener;
  OnCommandLineListener stderrListener;
  Handler handler;
  boolean autoHandler;
  String shell = "sh";

  public ShellSessionBuilder() {
  }

  /**
   * Add a block of command lines; its result goes to {@code listener} with {@code code}.
   */
  public ShellSessionBuilder addCommand(String[] lines, int code, OnCommandResultListener listener) {
    commands.add(new Command(lines, code, listener));
    return this;
  }

  public ShellSessionBuilder setOnStdoutLineListener(OnCommandLineListener listener) {
    stdoutListener = listener;
    return this;
  }

  public ShellSessionBuilder setOnStderrLineListener(OnCommandLineListener listener) {
    stderrListener = listener;
    return this;
  }

  /** The handler that callbacks are posted to. */
  public ShellSessionBuilder setHandler(Handler handler) {
    this.handler = handler;
    return this;
  }

  /** Without a handler, post callbacks to the looper of the thread calling {@link #open()}. */
  public ShellSessionBuilder setAutoHandler(boolean autoHandler) {
    this.autoHandler = autoHandler;
    return this;
  }

  /** The shell to run, {@code sh} by default; {@code su} stands for {@link com.jrummyapps.android.shell.Shell#su()}. */
  public ShellSessionBuilder setShell(String shell) {
    this.shell = shell;
    return this;
  }

  /** Start running the command blocks; returns at once. */
  public ShellSession open() {
    return new ShellSession(this);
  }

  static final class Command {

    final String[] lines;
    final int code;
    final OnCommandResultListener listener;

    Command(String[] lines, int code, OnCommandResultListener listener) {
      this.lines = lines;
      this.code = code;
      this.listener = listener;
    }
  }
}
