/*
 * Shows a non-cancelable progress dialog for one download, with its name, host, a time, a progress
 * bar and a remaining-time line. The static show method passes the download in as a parcelable
 * argument. The fragment registers with the bus in onCreate, builds its views in onCreateDialog,
 * and keeps them current from DownloadEntry events carrying the same download id. A completed,
 * cancelled or failed event for that id tells a host activity implementing DownloadCallback how
 * the download ended, then dismisses the dialog.
 */
package com.jrummyapps.android.downloader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jrummyapps.android.downloader.Download;
import com.jrummyapps.android.downloader.DownloaderResources;
import com.jrummyapps.android.downloader.LayoutIds;
import com.jrummyapps.android.downloader.ResourceIds;
import com.jrummyapps.android.downloader.pairs.DownloadCancelled;
import com.jrummyapps.android.downloader.pairs.DownloadCompleted;
import com.jrummyapps.android.downloader.pairs.DownloadEntry;
import com.jrummyapps.android.downloader.pairs.DownloadFailed;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.widget.numberprogressbar.NumberProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DownloadProgressDialog extends DialogFragment {
    /**
     * Null until onCreateDialog reads the arguments; each matching event replaces it with the
     * event's copy.
     */
    Download download;
    /**
     * K is the hour from 0 to 11, so 12:05 in the afternoon prints as 0:05 PM.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("K:mm a", Locale.ENGLISH);

    private NumberProgressBar progressBar;
    private TextView timeView;
    private TextView fileNameView;
    private TextView remainingView;
    /**
     * True when neither a name nor a destination file was available at creation, so that a later
     * event can fill in the file name.
     */
    private boolean fileNameUnset;

    public static void show(Activity activity, Download download) {
        DownloadProgressDialog dialog = new DownloadProgressDialog();
        Bundle args = new Bundle();
        args.putParcelable("download", download);
        dialog.setArguments(args);
        dialog.show(activity.getFragmentManager(), "DownloadProgressDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before onCreateDialog sets download, which is why every handler
        // checks download for null.
        BusRegistrar.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistrar.unregister(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        download = getArguments().getParcelable("download");

        View view = getActivity().getLayoutInflater().inflate(LayoutIds.downloader_progress_dialog, null);
        TextView hostNameView = (TextView) view.findViewById(ResourceIds.status);
        fileNameView = (TextView) view.findViewById(ResourceIds.file_name);
        progressBar = (NumberProgressBar) view.findViewById(ResourceIds.progress);
        timeView = (TextView) view.findViewById(ResourceIds.time);
        remainingView = (TextView) view.findViewById(ResourceIds.time_remaining);

        progressBar.setMax(100);
        progressBar.setProgress(download.getProgress());

        // Prefers the download's name, then the destination file's name; with neither, the view
        // keeps its inflated text.
        if (!TextUtils.isEmpty(download.getName())) {
            fileNameView.setText(download.getName());
        } else if (download.getDestinationFile() != null) {
            fileNameView.setText(download.getDestinationFile().getName());
        } else {
            fileNameUnset = true;
        }

        // Shows the current clock time until the first progress event replaces it with the start
        // time.
        timeView.setText(timeFormat.format(new Date()));
        hostNameView.setText(download.getHost());

        String durationText = download.getDurationText();
        String remainingText = download.getStatusText(getActivity());
        // The remaining line is set only when neither text equals the na string, and it reads as
        // the duration text, a space, then the status text.
        if (!durationText.equals(getString(DownloaderResources.na)) && !remainingText.equals(getString(DownloaderResources.na))) {
            String remaining = durationText + " " + remainingText;
            remainingView.setText(remaining);
        }

        // Both the fragment and the AlertDialog are made non-cancelable, so back presses and
        // outside taps do not close it; the neutral Cancel button cancels the download through
        // DialogCancelListener.
        setCancelable(false);

        return new AlertDialog.Builder(getActivity())
                .setTitle(DownloaderResources.in_progress)
                .setCancelable(false)
                .setView(view)
                .setNeutralButton(android.R.string.cancel, new DialogCancelListener(this))
                .create();
    }

    /**
     * Updates progress, start time and the remaining line, and sets the file name at most once;
     * here the skip test compares against the literal N/A rather than the na resource.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(DownloadEntry event) {
        if (download != null && download.getId() == event.download.getId()) {
            download = event.download;
            if (fileNameUnset && download.getDestinationFile() != null) {

                if (!TextUtils.isEmpty(download.getName())) {
                    fileNameView.setText(download.getName());
                } else {
                    fileNameView.setText(download.getDestinationFile().getName());
                }

                fileNameUnset = false;
            }

            progressBar.setProgress(event.download.getProgress());
            timeView.setText(timeFormat.format(event.download.getStartTime()));

            String durationText = event.download.getDurationText();
            String remainingText = event.download.getStatusText(getActivity());
            if (!durationText.equals("N/A") && !remainingText.equals("N/A")) {
                String remaining = durationText + " " + remainingText;
                remainingView.setText(remaining);
            }
        }
    }

    /**
     * Reports success as (true, false) to a DownloadCallback host; dismissAllowingStateLoss avoids
     * an IllegalStateException when the host's state is already saved.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(DownloadCompleted event) {
        if (download != null && download.getId() == event.download.getId()) {
            download = event.download;
            if (getActivity() instanceof DownloadCallback) {
                ((DownloadCallback) getActivity()).onDownloadStateChanged(download, true, false);
            }

            dismissAllowingStateLoss();
        }
    }

    /**
     * Reports (false, true) for a cancel, then dismisses.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(DownloadCancelled event) {
        if (download != null && download.getId() == event.download.getId()) {
            download = event.download;
            if (getActivity() instanceof DownloadCallback) {
                ((DownloadCallback) getActivity()).onDownloadStateChanged(download, false, true);
            }

            dismissAllowingStateLoss();
        }
    }

    /**
     * A failure is reported as (false, false), meaning neither success nor cancel.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(DownloadFailed event) {
        if (download != null && download.getId() == event.download.getId()) {
            download = event.download;
            if (getActivity() instanceof DownloadCallback) {
                ((DownloadCallback) getActivity()).onDownloadStateChanged(download, false, false);
            }

            dismissAllowingStateLoss();
        }
    }

}
