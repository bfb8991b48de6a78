/*
 * Rebuilds Download objects and arrays for the Parcelable CREATOR; the untyped Parcelable.Creator
 * methods delegate to the typed ones, which call Download's Parcel constructor.
 */
package com.jrummyapps.android.downloader;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadCreator implements Parcelable.Creator {
    public Download createDownload(Parcel source) {
        return new Download(source);
    }

    public Download[] newDownloadArray(int size) {
        return new Download[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createDownload(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newDownloadArray(size);
    }
}
