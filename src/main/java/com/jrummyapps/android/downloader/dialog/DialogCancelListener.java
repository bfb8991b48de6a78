/*
 * Click handler for the progress dialog's Cancel button, which asks the Download held by that
 * dialog to cancel.
 */
package com.jrummyapps.android.downloader.dialog;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final DownloadProgressDialog dialog;

    DialogCancelListener(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.download.cancel();
    }

}
