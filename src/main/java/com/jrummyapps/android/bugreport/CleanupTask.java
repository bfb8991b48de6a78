/*
 * Deletes the bug report directory and every file in it.
 */
package com.jrummyapps.android.bugreport;

final class CleanupTask implements Runnable {

  @Override
  public void run() {
    BugReport.deleteRecursively(BugReport.reportDir);
  }
}
