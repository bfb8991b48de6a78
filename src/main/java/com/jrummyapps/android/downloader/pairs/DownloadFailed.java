package com.jrummyapps.android.downloader.pairs;

import com.jrummyapps.android.downloader.Download;
import com.jrummyapps.android.downloader.DownloadRequest;

/**
 * Posted when a download ended with an error; the download's errorCode tells which.
 */
public class DownloadFailed {

  public final DownloadRequest request;
  public final Download download;

  public DownloadFailed(DownloadRequest request, Download download) {
    this.request = request;
    this.download = download;
  }
}
