package com.jrummyapps.android.shell;

/**
 * Runs commands in a root shell ({@link Shell#su()}) and waits for it to end.
 */
public class RootShell {

  /**
   * @param commands the command lines to run, in order
   * @return the result, never null; failed when su is missing or refused
   */
  public static CommandResult execute(String... commands) {
    return Shell.exec(Shell.su(), commands);
  }
}
