package com.jrummyapps.android.shell;

/**
 * The result of {@link ShellRunner#run(String...)}.
 */
public class ShellResult extends CommandResult {

  public ShellResult(int exitCode, String stdout, String stderr) {
    super(exitCode, stdout, stderr);
  }
}
