package com.jrummyapps.texteditor.io;

import com.jrummyapps.android.io.files.LocalFile;

/**
 * Event containing the file being loaded in the background
 */
public final class FileMessage {

  public final LocalFile file;

  /**
   * Posted by FileLoadTask on the main thread before reading starts.
   */
  public FileMessage(LocalFile file) {
    this.file = file;
  }
}
