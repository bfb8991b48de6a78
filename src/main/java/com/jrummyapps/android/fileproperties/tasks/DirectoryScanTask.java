/*
 * Walks the tree under a root on an AsyncTask background thread, counting directories and files
 * and handing each kept file to a ScanFileCollector. While the walk runs, ScanProgressNotifier is
 * posted to handler at most once per intervalMillis to publish a ScanProgress snapshot; at the end
 * any pending notifier is removed and a ScanResult is posted from onPostExecute. Counters and list
 * are package-private fields shared with those helpers.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.os.AsyncTask;
import android.os.Handler;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.storage.StorageEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DirectoryScanTask extends AsyncTask<Void, ScanProgress, ScanResult> {

  final List<LocalFile> collectedFiles = new ArrayList<>();
  final Handler handler = new Handler();
  final Runnable progressNotifier = new ScanProgressNotifier(this);

  final LocalFile root;
  final long intervalMillis;
  private final boolean ignoreMedia;

  long totalSize;
  int directoryCount;
  int fileCount;
  /**
   * True from when the collector schedules a notifier until it runs, so at most one progress post
   * is pending.
   */
  boolean postPending;

  public DirectoryScanTask(LocalFile root) {
    this(root, 400);
  }

  public DirectoryScanTask(LocalFile root, long intervalMillis) {
    // On local storage media files count in fileCount but are neither collected nor summed: three
    // files with one media file give fileCount 3 and two collected.
    this.ignoreMedia = StorageEnvironment.isLocalStorage(root);
    this.root = root;
    this.intervalMillis = intervalMillis;
  }

  @Override
  protected ScanResult doInBackground(Void... args) {
    walk(root, new ScanFileCollector(this));
    handler.removeCallbacks(progressNotifier);
    return new ScanResult(this);
  }

  @Override
  protected void onProgressUpdate(ScanProgress... progresses) {
    reportProgress(progresses);
  }

  @Override
  protected void onPostExecute(ScanResult scanResult) {
    deliverResult(scanResult);
  }

  protected void reportProgress(ScanProgress... progresses) {
    BusRegistrar.post(progresses[0]);
  }

  protected void deliverResult(ScanResult result) {
    BusRegistrar.post(result);
  }

  private void walk(LocalFile file, FileCallback callback) {
    LocalFile[] files = file.listChildren();
    if (isCancelled() || files == null) {
      return;
    }
    for (LocalFile child : files) {
      if (child.isDirectory()) {
        // Matched by exact path; an excluded subtree is neither walked nor counted, and
        // directoryCount never includes the root.
        if (!excludedDirectories.contains(child.path)) {
          walk(child, callback);
          directoryCount++;
        }
      } else {
        fileCount++;
        if (ignoreMedia && child.isMedia()) {
          // Media files are skipped when scanning local storage
        } else {
          callback.onFile(child);
        }
      }

    }
  }


  /**
   * The root directories the directory scanner ignores
   */
  @SuppressWarnings("ConstantConditions")
  private static final Set<String> excludedDirectories = new HashSet<String>();

  static {
    excludedDirectories.add("/data/media");
  }
}
