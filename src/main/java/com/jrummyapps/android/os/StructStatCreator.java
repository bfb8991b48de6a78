/*
 * Parcelable creator for StructStat. createFromParcel and newArray delegate to typed helpers that
 * call the parcel constructor or allocate a StructStat array.
 */
package com.jrummyapps.android.os;

import android.os.Parcel;
import android.os.Parcelable;

final class StructStatCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return this.fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newStructStatArray(size);
    }

    public StructStat fromParcel(Parcel in) {
        return new StructStat(in);
    }

    public StructStat[] newStructStatArray(int size) {
        return new StructStat[size];
    }
}
