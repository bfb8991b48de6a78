package com.jrummyapps.texteditor.shell.command;

/**
 * Bus event for one line a running script printed.
 */
public final class ProcessOutputEvent {

  public final String text;
  /** true for a stderr line */
  public final boolean error;
  public final int commandId;

  public ProcessOutputEvent(String text, boolean error, int commandId) {
    this.text = text;
    this.error = error;
    this.commandId = commandId;
  }
}
