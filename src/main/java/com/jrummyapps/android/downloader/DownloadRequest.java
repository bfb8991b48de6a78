/*
 * Groups one or more Download objects into a request for the Downloader service, which runs them
 * in list order while currentIndex points at the one in progress. The request carries the intents
 * and the visibility level that DownloadNotifier uses. Its requestId also serves as the progress
 * notification id, with the three final notices at fixed offsets below it. It travels as a
 * Parcelable, so its reads and writes must stay in the same order.
 */
package com.jrummyapps.android.downloader;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DownloadRequest implements Parcelable {

    /**
     * This request's downloads
     */
    final ArrayList<Download> downloads;

    /**
     * The number of downloads in this request
     */
    final int downloadCount;

    /**
     * The current index for the request
     */
    int currentIndex;

    /**
     * The ID of the request
     */
    final int requestId;

    /**
     * The intent that will open the {@link com.jrummyapps.android.downloader.activities.DownloadDialogActivity}
     */
    Intent dialogIntent;

    /**
     * The intent that will be set when the download fails
     */
    Intent errorIntent;

    /**
     * The intent that will open the downloaded file when completed
     */
    Intent viewIntent;

    /**
     * The notification visibility level
     */
    final int notificationVisibility;

    /**
     * Keeps the builder's list itself, not a copy, and fixes downloadCount here, so downloads
     * added to that list later are not counted. The request's visibility overwrites each
     * download's own value.
     */
    DownloadRequest(RequestBuilder builder) {
        this.downloads = builder.downloads;
        this.dialogIntent = builder.dialogIntent;
        this.errorIntent = builder.errorIntent;
        this.viewIntent = builder.viewIntent;
        this.notificationVisibility = builder.notificationVisibility;
        this.downloadCount = downloads.size();
        this.requestId = builder.hashCode();
        for (Download d : downloads) {
            d.notificationVisibility = notificationVisibility;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected DownloadRequest(Parcel in) {
        downloads = new ArrayList<>();
        in.readList(this.downloads, Download.class.getClassLoader());
        dialogIntent = (Intent) in.readValue(Intent.class.getClassLoader());
        errorIntent = (Intent) in.readValue(Intent.class.getClassLoader());
        viewIntent = (Intent) in.readValue(Intent.class.getClassLoader());
        notificationVisibility = in.readInt();
        downloadCount = in.readInt();
        requestId = in.readInt();
        currentIndex = in.readInt();
    }

    /**
     * Returns requestId so callers can look up the running download later through
     * Downloader.findDownload.
     */
    public int start(Context context) {
        Intent intent = new Intent(context, Downloader.class);
        intent.putExtra(Downloader.EXTRA_DOWNLOAD, this);
        context.startService(intent);
        return requestId;
    }

    public boolean hasCancelledDownload() {
        for (Download download : downloads) {
            if (download.cancelled) {
                return true;
            }
        }
        return false;
    }

    /**
     * With three downloads, currentIndex 3 means finished, and getCurrentDownload then returns
     * null.
     */
    public boolean isFinished() {
        return currentIndex == downloadCount;
    }

    public Download getCurrentDownload() {
        return currentIndex >= downloadCount ? null : downloads.get(currentIndex);
    }

    boolean hasResumableDownload() {
        for (Download download : downloads) {
            if (download.resumable) return true;
        }
        return false;
    }

    /**
     * Needs both flags, in line with the builder's rule that resuming on boot depends on
     * resumable.
     */
    boolean hasResumeOnBootDownload() {
        for (Download download : downloads) {
            if (download.resumeOnBoot && download.resumable) return true;
        }
        return false;
    }

    /**
     * For requestId 100, the cancelled, unsuccessful and complete notices use 99, 98 and 97, apart
     * from the progress notice at 100.
     */
    int getCancelledNotificationId() {
        return requestId - 1;
    }

    int getUnsuccessfulNotificationId() {
        return requestId - 2;
    }

    int getCompleteNotificationId() {
        return requestId - 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(downloads);
        dest.writeValue(dialogIntent);
        dest.writeValue(errorIntent);
        dest.writeValue(viewIntent);
        dest.writeInt(notificationVisibility);
        dest.writeInt(downloadCount);
        dest.writeInt(requestId);
        dest.writeInt(currentIndex);
    }

    public static final Creator CREATOR = new RequestCreator();

}
