package com.jrummyapps.android.downloader;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Builds a {@link DownloadRequest}: a batch of downloads run one after another by the
 * {@link Downloader} service.
 */
public class RequestBuilder {

  final ArrayList<Download> downloads = new ArrayList<>();
  Intent dialogIntent;
  Intent errorIntent;
  Intent viewIntent;
  int notificationVisibility = 1;

  public RequestBuilder addDownload(Download download) {
    downloads.add(download);
    return this;
  }

  /**
   * As in DownloadManager: 0 progress only, 1 progress and the end (default), 2 hidden, 3 the end
   * only.
   */
  public RequestBuilder setNotificationVisibility(int notificationVisibility) {
    this.notificationVisibility = notificationVisibility;
    return this;
  }

  /**
   * Starts the downloads.
   *
   * @return the request id, also the id of the progress notification.
   */
  public int start(Context context) {
    return new DownloadRequest(this).start(context);
  }
}
