package com.jrummyapps.android.downloader.pairs;

import com.jrummyapps.android.downloader.Download;
import com.jrummyapps.android.downloader.DownloadRequest;

/**
 * Posted when a download finished and its file is at the destination. alreadyDownloaded is true when no bytes were transferred
 * because the file was already there.
 */
public class DownloadCompleted {

  public final DownloadRequest request;
  public final Download download;
  public final boolean alreadyDownloaded;

  public DownloadCompleted(DownloadRequest request, Download download) {
    this(request, download, false);
  }

  public DownloadCompleted(DownloadRequest request, Download download, boolean alreadyDownloaded) {
    this.request = request;
    this.download = download;
    this.alreadyDownloaded = alreadyDownloaded;
  }
}
