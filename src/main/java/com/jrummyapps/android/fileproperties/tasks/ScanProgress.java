package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.io.files.LocalFile;

public final class ScanProgress {

  /** The root of the scan */
  public final LocalFile file;

  /** The total size of all files collected so far */
  public final long size;

  /** The total number of directories scanned so far */
  public final int directoryCount;

  /** The total number of files scanned so far */
  public final int fileCount;

  /**
   * Snapshot of the task's counters when the notifier runs; later files don't change it.
   */
  ScanProgress(DirectoryScanTask task) {
    file = task.root;
    size = task.totalSize;
    directoryCount = task.directoryCount;
    fileCount = task.fileCount;
  }
}
