/*
 * Lets an activity hosting the progress dialog learn how its download ended.
 */
package com.jrummyapps.android.downloader.dialog;

import com.jrummyapps.android.downloader.Download;

public interface DownloadCallback {

    void onDownloadStateChanged(Download download, boolean isSuccessful, boolean isCanceled);

}
