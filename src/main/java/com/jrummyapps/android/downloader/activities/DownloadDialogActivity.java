/*
 * Shows a DownloadDetailsDialog for one download named by the launching intent's extras, either as
 * a parcelled Download or as a request id resolved through Downloader.findDownload, and finishes
 * at once when neither yields a download.
 */
package com.jrummyapps.android.downloader.activities;

import android.app.Activity;
import android.os.Bundle;

import com.jrummyapps.android.downloader.Download;
import com.jrummyapps.android.downloader.Downloader;
import com.jrummyapps.android.downloader.dialog.DownloadDetailsDialog;
import com.jrummyapps.android.util.OrientationUtils;

public class DownloadDialogActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrientationUtils.lockOrientation(this);
        Bundle extras = getIntent().getExtras();
        Download download = null;
        // A parcelled download wins. The id lookup runs only when the "download" key is absent,
        // and with neither key present download stays null.
        if (extras.containsKey("download")) {
            download = extras.getParcelable("download");
        } else if (extras.containsKey("download_request_id")) {
            int id = extras.getInt("download_request_id", 0);
            download = Downloader.findDownload(id);
        }
        if (download == null) {
            finish();
        } else {
            DownloadDetailsDialog fragment = DownloadDetailsDialog.newInstance(download);
            fragment.show(getFragmentManager(), "ManageDownloadDialog");
        }
    }
}
