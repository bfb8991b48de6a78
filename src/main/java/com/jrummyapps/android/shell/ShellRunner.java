package com.jrummyapps.android.shell;

import com.jrummyapps.android.shell.superuser.check.SuCheck;

/**
 * Runs commands as root when root is available, else in {@code sh}, and waits for the result.
 */
public class ShellRunner {

  /**
   * @param commands the command lines to run, in order
   * @return the result, never null
   */
  public static ShellResult run(String... commands) {
    return Shell.exec(SuCheck.getInstance().hasRoot ? Shell.su() : "sh", commands);
  }
}
