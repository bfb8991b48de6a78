package com.jrummyapps.android.fileproperties.fragments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FileGroup values from a Parcel.
 */
final class FileGroupCreator implements Parcelable.Creator<FileGroupFragment.FileGroup> {

    @Override
    public FileGroupFragment.FileGroup createFromParcel(Parcel parcel) {
        return createFileGroup(parcel);
    }

    @Override
    public FileGroupFragment.FileGroup[] newArray(int size) {
        return createFileGroupArray(size);
    }

    public FileGroupFragment.FileGroup createFileGroup(Parcel parcel) {
        // The FileGroup(Parcel) constructor must read fields in the order they were written.
        return new FileGroupFragment.FileGroup(parcel);
    }

    public FileGroupFragment.FileGroup[] createFileGroupArray(int size) {
        // Slots start out null.
        return new FileGroupFragment.FileGroup[size];
    }

}
