/*
 * A Parcelable.Creator that rebuilds FileGroup objects through their Parcel constructor and
 * allocates typed arrays, delegating to public helpers.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.os.Parcel;
import android.os.Parcelable;

final class FileGroupCreator implements Parcelable.Creator<FileGroup> {

    @Override
    public FileGroup createFromParcel(Parcel parcel) {
        return createFileGroup(parcel);
    }

    @Override
    public FileGroup[] newArray(int size) {
        return createFileGroupArray(size);
    }

    public FileGroup createFileGroup(Parcel parcel) {
        return new FileGroup(parcel);
    }

    public FileGroup[] createFileGroupArray(int size) {
        return new FileGroup[size];
    }

}
