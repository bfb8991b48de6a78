package com.jrummyapps.android.shell.interactive;

/**
 * Called on the session's handler for each line a shell prints.
 */
public interface OnCommandLineListener {

  void onLine(String line);

  void onCommandResult(int commandCode, int exitCode);
}
