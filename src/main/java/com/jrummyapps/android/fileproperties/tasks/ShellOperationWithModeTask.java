/*
 * Runs ShellFileOps.chown with the given command, argument and elevated flag on one file in the
 * background, then posts a FileOperationResult holding that file and the returned success flag
 * from onPostExecute.
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.File;

public class ShellOperationWithModeTask extends FileAsyncTask {

  private final LocalFile file;
  private final boolean elevated;
  private final String command;
  private final String argument;

  /**
   * Argument order differs from ShellOperationTask: elevated comes before command, and argument
   * follows it.
   */
  public ShellOperationWithModeTask(LocalFile file, boolean elevated, String command, String argument) {
    this.file = file;
    this.elevated = elevated;
    this.command = command;
    this.argument = argument;
  }

  @Override
  protected FileOperationResult doInBackground(Void... voids) {
    boolean success = ShellFileOps.chown(command, argument, elevated, new File[]{file});
    return new FileOperationResult(file, success);
  }

  @Override
  protected void onPostExecute(FileOperationResult result) {
    deliverResult(result);
  }

  protected void deliverResult(FileOperationResult result) {
    BusRegistrar.post(result);
  }
}
