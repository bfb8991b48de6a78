/*
 * Has the same shape as DownloadEntry: a DownloadRequest and a Download in public final fields,
 * fixed at construction and not checked for null.
 */
package com.jrummyapps.android.downloader.pairs;

import com.jrummyapps.android.downloader.Download;
import com.jrummyapps.android.downloader.DownloadRequest;

public class DownloadPair {

    public final DownloadRequest request;
    public final Download download;

    public DownloadPair(DownloadRequest request, Download download) {
        this.request = request;
        this.download = download;
    }
}
