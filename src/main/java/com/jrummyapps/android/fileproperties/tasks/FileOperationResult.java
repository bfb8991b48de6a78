package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.io.files.LocalFile;

/**
 * Just a simple result class to show a file and if an operation succeeded
 */
public class FileOperationResult {

  public final LocalFile file;
  /**
   * The shell operation's own success flag; false does not say why it failed.
   */
  public final boolean success;

  public FileOperationResult(LocalFile file, boolean success) {
    this.file = file;
    this.success = success;
  }

}
