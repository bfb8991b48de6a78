/*
 * Runs ShellFileOps.chmod with the given command and elevated flag on one file in the background,
 * then posts a FileOperationResult holding that file and the returned success flag from
 * onPostExecute.
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.File;

public class ShellOperationTask extends FileAsyncTask {

  private final LocalFile file;
  private final String command;
  private final boolean elevated;

  public ShellOperationTask(LocalFile file, String command, boolean elevated) {
    this.file = file;
    this.command = command;
    this.elevated = elevated;
  }

  @Override
  protected FileOperationResult doInBackground(final Void... args) {
    boolean success = ShellFileOps.chmod(command, elevated, new File[]{file});
    return new FileOperationResult(file, success);
  }

  @Override
  protected void onPostExecute(FileOperationResult result) {
    deliverResult(result);
  }

  /**
   * Protected so a subclass can replace the bus post with another way of delivering the result.
   */
  protected void deliverResult(FileOperationResult result) {
    BusRegistrar.post(result);
  }
}
