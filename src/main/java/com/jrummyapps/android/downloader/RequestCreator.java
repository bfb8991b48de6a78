/*
 * Acts as DownloadRequest's Parcelable CREATOR: the untyped Creator methods delegate to typed
 * helpers that call DownloadRequest's Parcel constructor or allocate a DownloadRequest array.
 */
package com.jrummyapps.android.downloader;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestCreator implements Parcelable.Creator {
    public DownloadRequest createRequest(Parcel source) {
        return new DownloadRequest(source);
    }

    public DownloadRequest[] newRequestArray(int size) {
        return new DownloadRequest[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createRequest(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newRequestArray(size);
    }
}
