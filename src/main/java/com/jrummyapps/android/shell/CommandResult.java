package com.jrummyapps.android.shell;

/**
 * The outcome of a finished shell: its exit code and what it printed.
 */
public class CommandResult {

  /** The exit code of the shell; negative when it could not be started. */
  public final int exitCode;
  /** Everything printed to stdout, unchanged (a trailing newline included). */
  public final String stdout;
  /** Everything printed to stderr. */
  public final String stderr;
  /** stdout followed by stderr. */
  public final String output;

  public CommandResult(int exitCode, String stdout, String stderr) {
    this.exitCode = exitCode;
    this.stdout = stdout;
    this.stderr = stderr;
    this.output = stdout + stderr;
  }

  /** @return {@code true} if the shell exited with 0 */
  public boolean isSuccess() {
    return exitCode == 0;
  }

  /** @see #isSuccess() */
  public boolean isSuccessful() {
    return isSuccess();
  }

  /** @return {@code true} if anything was printed */
  public boolean hasOutput() {
    return !output.isEmpty();
  }
}
