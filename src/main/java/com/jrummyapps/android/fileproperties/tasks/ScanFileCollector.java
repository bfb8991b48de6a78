/*
 * Adds each kept file to the task's list and size total, and schedules a progress notifier unless
 * one is already pending.
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.io.files.LocalFile;

class ScanFileCollector implements FileCallback {
  final DirectoryScanTask task;

  ScanFileCollector(DirectoryScanTask task) {
    this.task = task;
  }

  public void onFile(LocalFile file) {
    task.totalSize += file.length();
    task.collectedFiles.add(file);

    if (!task.postPending) {
      task.postPending = true;
      task.handler.postDelayed(task.progressNotifier, task.intervalMillis);
    }
  }
}
