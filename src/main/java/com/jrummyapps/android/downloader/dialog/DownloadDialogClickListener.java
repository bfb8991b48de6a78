/*
 * Handles the details dialog's positive button: it closes the dialog, then either cancels a
 * download that is still running or opens the downloaded file in another app.
 */
package com.jrummyapps.android.downloader.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jrummyapps.android.downloader.DownloaderResources;
import com.jrummyapps.android.io.common.MimeTypeUtils;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.toast.ToastUtils;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {

    final DownloadDetailsDialog dialog;

    DownloadDialogClickListener(DownloadDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // Dismissing first means the dialog closes whichever branch runs.
        dialogInterface.dismiss();
        if (dialog.download.isRunning()) {
            dialog.download.cancel();
        } else {
            // Opens the destination with ACTION_VIEW, a file Uri and the MIME type that
            // MimeTypeUtils derives from the file; when no activity handles that type, a toast
            // reports it instead of the exception escaping.
            try {
                LocalFile file = dialog.download.getDestinationFile();
                Uri uri = Uri.fromFile(file);
                String mimeType = MimeTypeUtils.getMimeType(file);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mimeType);

                dialog.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(DownloaderResources.cound_not_find_an_app_to_open_this_file);
            }
        }
    }

}
