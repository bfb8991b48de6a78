/*
 * Immutable event pairing a download request with the one download in it that was cancelled; both
 * fields are set only by the constructor.
 */
package com.jrummyapps.android.downloader.pairs;

import com.jrummyapps.android.downloader.Download;
import com.jrummyapps.android.downloader.DownloadRequest;

/**
 * Posted when a download was cancelled while reading.
 */
public class DownloadCancelled {

  public final DownloadRequest request;
  public final Download download;

  public DownloadCancelled(DownloadRequest request, Download download) {
    this.request = request;
    this.download = download;
  }
}
