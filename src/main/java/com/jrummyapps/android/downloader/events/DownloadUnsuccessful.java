package com.jrummyapps.android.downloader.events;

import com.jrummyapps.android.downloader.Download;
import com.jrummyapps.android.downloader.DownloadRequest;

/**
 * Posted after the last download of a request ended, for a download of it that failed (not one
 * that was cancelled).
 */
public class DownloadUnsuccessful {

  public final DownloadRequest request;
  public final Download download;

  public DownloadUnsuccessful(DownloadRequest request, Download download) {
    this.request = request;
    this.download = download;
  }
}
