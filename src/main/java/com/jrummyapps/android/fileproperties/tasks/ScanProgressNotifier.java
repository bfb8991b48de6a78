/*
 * Posts a ScanProgress snapshot of the task's counters, then clears postPending so a later file
 * can schedule another.
 */
package com.jrummyapps.android.fileproperties.tasks;

class ScanProgressNotifier implements Runnable {
  final DirectoryScanTask task;

  ScanProgressNotifier(DirectoryScanTask task) {
    this.task = task;
  }

  public void run() {
    if (task.isCancelled()) {
      return;
    }
    task.reportProgress(new ScanProgress(task));
    task.postPending = false;
  }
}
