/*
 * Parcelable creator that restores a FileType enum from a parcel by reading an int and using it as
 * an index into FileType.values().
 */
package com.jrummyapps.android.io.common;

import android.os.Parcel;
import android.os.Parcelable;

final class FileTypeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readFileType(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newFileTypeArray(size);
    }

    public FileType readFileType(Parcel source) {
        // The int must be a valid ordinal; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return FileType.values()[source.readInt()];
    }

    public FileType[] newFileTypeArray(int size) {
        return new FileType[size];
    }
}
