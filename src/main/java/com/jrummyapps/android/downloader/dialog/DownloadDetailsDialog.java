/*
 * Shows one download's properties as a table of title and value rows under a progress bar, with
 * Close and Stop buttons. The download arrives as a parcelable argument, and onCreateDialog builds
 * the rows through addProperty. Later bus events for the same download id rewrite the status,
 * duration and destination cells, found by the view ids that addProperty gave them. A completed
 * event hides the bar and relabels Stop as Open, while the positive button's listener decides what
 * a click does. Destroying the fragment also finishes its host activity.
 */
package com.jrummyapps.android.downloader.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jrummyapps.android.downloader.Download;
import com.jrummyapps.android.downloader.DownloaderResources;
import com.jrummyapps.android.downloader.LayoutIds;
import com.jrummyapps.android.downloader.ResourceIds;
import com.jrummyapps.android.downloader.pairs.DownloadCompleted;
import com.jrummyapps.android.downloader.pairs.DownloadEntry;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.widget.numberprogressbar.NumberProgressBar;

public class DownloadDetailsDialog extends DialogFragment {
    /**
     * Set from the arguments in onCreateDialog and package-private so DownloadDialogClickListener
     * can read it; the event handlers compare ids with it but never replace it.
     */
    Download download;

    /**
     * True while the destination cell shows the unknown placeholder, so that the first progress
     * event carrying a destination file fills it in once.
     */
    private boolean destinationUnknown;

    private NumberProgressBar progressBar;
    private TableLayout propertiesTable;

    public static DownloadDetailsDialog newInstance(Download download) {
        DownloadDetailsDialog dialog = new DownloadDetailsDialog();
        Bundle args = new Bundle();
        args.putParcelable("download", download);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        download = getArguments().getParcelable("download");

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(LayoutIds.downloader_dialog_notification_clicked, null);

        progressBar = (NumberProgressBar) view.findViewById(ResourceIds.progress);
        propertiesTable = (TableLayout) view.findViewById(ResourceIds.properties);

        progressBar.setProgress(download.getProgress());

        String destination;
        if (download.getDestinationFile() != null) {
            destination = download.getDestinationFile().getAbsolutePath();
        } else {
            destination = getString(DownloaderResources.unknown);
            destinationUnknown = true;
        }

        // TextUtils.equals treats two nulls as equal, so the name row is left out when name and
        // file name match, including when both are null.
        if (!TextUtils.equals(download.getName(), download.getFileName())) {
            addProperty(ResourceIds.name, DownloaderResources.name, download.getName());
        }
        // Each call passes a view id that lets the event handlers find the value cell again;
        // propertiesTable must already be assigned, since addProperty appends to it.
        addProperty(ResourceIds.file, DownloaderResources.file, download.getFileName());
        addProperty(ResourceIds.url, DownloaderResources.url, download.getUrl().toString());
        addProperty(ResourceIds.source, DownloaderResources.source, download.getHost());
        addProperty(ResourceIds.destination, DownloaderResources.destination, destination);
        addProperty(ResourceIds.remaining, DownloaderResources.remaining, download.getStatusText(getActivity()));
        addProperty(ResourceIds.downloaded, DownloaderResources.downloaded, download.getDurationText());

        return new AlertDialog.Builder(getActivity())
                .setTitle(DownloaderResources.download_manager)
                .setView(view)
                .setNegativeButton(DownloaderResources.close, null)
                .setPositiveButton(DownloaderResources.stop, new DownloadDialogClickListener(this))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received from here until onDestroy unregisters.
        BusRegistrar.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistrar.unregister(this);
        // Finishes the host activity whenever this fragment is destroyed, including after Close
        // dismisses it.
        getActivity().finish();
    }

    /**
     * For this download only, hides the progress bar, refreshes the status and duration cells from
     * the event's download and relabels the positive button, leaving its listener unchanged.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(DownloadCompleted event) {
        if (event.download.getId() == download.getId()) {
            progressBar.setVisibility(View.INVISIBLE);

            TextView remainingView = (TextView) propertiesTable.findViewById(ResourceIds.remaining);
            TextView downloadedView = (TextView) propertiesTable.findViewById(ResourceIds.downloaded);

            remainingView.setText(event.download.getStatusText(getActivity()));
            downloadedView.setText(event.download.getDurationText());

            AlertDialog alertDialog = (AlertDialog) getDialog();
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setText(DownloaderResources.open);
        }
    }

    /**
     * Progress events for this download update the bar and both text cells; the destination cell
     * is rewritten only while it is still unknown and only once a destination file exists.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(DownloadEntry event) {
        if (event.download.getId() == download.getId()) {
            progressBar.setProgress(event.download.getProgress());

            TextView remainingView = (TextView) propertiesTable.findViewById(ResourceIds.remaining);
            TextView downloadedView = (TextView) propertiesTable.findViewById(ResourceIds.downloaded);

            remainingView.setText(event.download.getStatusText(getActivity()));
            downloadedView.setText(event.download.getDurationText());

            if (destinationUnknown && event.download.getDestinationFile() != null) {
                TextView destinationView = (TextView) propertiesTable.findViewById(ResourceIds.destination);
                destinationView.setText(event.download.getDestinationFile().getAbsolutePath());
                destinationUnknown = false;
            }
        }
    }

    /**
     * Appends one row with a single-line title 100 dp wide (converted by DisplayUtils.dpToPx) and
     * a value cell tagged with id, both padded 6 dp above and below.
     */
    private void addProperty(int id, int title, String value) {
        int paddingVertical = DisplayUtils.dpToPx(6);
        int width = DisplayUtils.dpToPx(100);

        TableRow row = new TableRow(getActivity());

        TextView titleView = new TextView(getActivity());
        titleView.setLayoutParams(new TableRow.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setSingleLine(true);
        titleView.setText(title);
        titleView.setPadding(0, paddingVertical, 0, paddingVertical);

        TextView valueView = new TextView(getActivity());
        valueView.setPadding(0, paddingVertical, 0, paddingVertical);
        valueView.setText(value);
        valueView.setId(id);

        row.addView(titleView);
        row.addView(valueView);

        propertiesTable.addView(row);
    }

}
