package com.jrummyapps.android.downloader.pairs;

import com.jrummyapps.android.downloader.DownloadRequest;

/**
 * Posted once after the last download of a request ended, whatever its result.
 */
public class RequestFinished {

  public final DownloadRequest request;

  public RequestFinished(DownloadRequest request) {
    this.request = request;
  }
}
