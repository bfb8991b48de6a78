/*
 * Reads every saved download from the downloads table on a background thread and keeps only the
 * pending ones. Back on the UI thread, it restarts each one through its builder, keeping the saved
 * notification visibility. If none are pending and the downloader has no active requests, it stops
 * the service.
 */
package com.jrummyapps.android.downloader;

import android.os.AsyncTask;

import java.util.Iterator;
import java.util.List;

/**
 * Restores any pending downloads.
 */
final class PendingDownloadsTask extends AsyncTask<Void, Void, List<Download>> {

  final Downloader service;

  PendingDownloadsTask(Downloader service) {
    this.service = service;
  }

  @Override
  protected List<Download> doInBackground(Void... params) {
    return loadDownloads(params);
  }

  @Override
  protected void onPostExecute(List<Download> downloads) {
    handleResult(downloads);
  }

  protected List<Download> loadDownloads(@SuppressWarnings("unused") Void... params) {
    DownloadTable table = (DownloadTable) DownloadDatabase.instance.getTable("downloads");
    List<Download> cursor = table.queryAll();
    for (Iterator<Download> it = cursor.iterator(); it.hasNext(); ) {
      Download download = it.next();
      // && binds tighter than ||, so an entry with status 4 is kept even when resumeOnBoot is
      // false. An entry with status 2 is kept only when resumeOnBoot is true.
      if (!(download.resumeOnBoot && download.status == 2 || download.status == 4)) {
        it.remove();
      }
    }
    return cursor;
  }

  protected void handleResult(List<Download> cursor) {
    if (cursor.isEmpty()) {
      if (Downloader.activeRequests.isEmpty()) {
        service.stopSelf();
      }
    } else {
      for (Download pendingDownload : cursor) {
        pendingDownload.toBuilder().setNotificationVisibility(pendingDownload.notificationVisibility).start(service);
      }
    }
  }

}
