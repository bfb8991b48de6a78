package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.io.files.LocalFile;

import java.util.List;

public final class ScanResult {

  /** The root of the scan */
  public final LocalFile file;

  /** The list of files the scan collected */
  public final List<LocalFile> collected;

  /** The total size of all files collected */
  public final long totalSize;

  /** The total number of directories scanned */
  public final int directoryCount;

  /** The total number of files scanned */
  public final int fileCount;

  /**
   * Counters are copied at this moment, but collected is the task's own list, not a copy.
   */
  ScanResult(DirectoryScanTask task) {
    file = task.root;
    collected = task.collectedFiles;
    totalSize = task.totalSize;
    directoryCount = task.directoryCount;
    fileCount = task.fileCount;
  }
}
