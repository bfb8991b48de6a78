package com.jrummyapps.android.shell.interactive;

import java.util.List;

/**
 * Called on the session's handler when a command block has ended, after all of its lines.
 */
public interface OnCommandResultListener {

  /**
   * @param commandCode the code given to {@link ShellSessionBuilder#addCommand}
   * @param exitCode    the exit code of the block; negative if its shell could not start
   * @param output      the block's stdout lines
   */
  void onCommandResult(int commandCode, int exitCode, List<String> output);
}
