/*
 * A Parcelable.Creator that rebuilds AppDetailsFragment.DiskUsage objects through their Parcel
 * constructor and allocates typed arrays for them. Each interface method delegates to a public
 * helper.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.os.Parcel;
import android.os.Parcelable;

final class DiskUsageCreator implements Parcelable.Creator<AppDetailsFragment.DiskUsage> {

    @Override
    public AppDetailsFragment.DiskUsage createFromParcel(Parcel parcel) {
        return createDiskUsage(parcel);
    }

    @Override
    public AppDetailsFragment.DiskUsage[] newArray(int size) {
        return createDiskUsageArray(size);
    }

    public AppDetailsFragment.DiskUsage createDiskUsage(Parcel parcel) {
        return new AppDetailsFragment.DiskUsage(parcel);
    }

    public AppDetailsFragment.DiskUsage[] createDiskUsageArray(int size) {
        // The elements start as null, to be filled by the Parcel framework.
        return new AppDetailsFragment.DiskUsage[size];
    }

}
