package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.io.files.LocalFile;

/**
 * Base of per-file results, letting subscribers match each post to its file.
 */
public class FileEvent {

  /** The file for this event */
  public final LocalFile file;

  public FileEvent(LocalFile file) {
    this.file = file;
  }
}
