/*
 * Parcelable creator for DiskUsage: createFromParcel reads through the DiskUsage(Parcel)
 * constructor, and newArray returns an array of the requested size with every slot null.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.os.Parcel;
import android.os.Parcelable;

final class DiskUsageCreator implements Parcelable.Creator<DiskUsage> {
  public DiskUsage createFromParcel(Parcel source) {
    return readDiskUsage(source);
  }

  public DiskUsage[] newArray(int size) {
    return newDiskUsageArray(size);
  }

  public DiskUsage readDiskUsage(Parcel source) {
    return new DiskUsage(source);
  }

  public DiskUsage[] newDiskUsageArray(int size) {
    return new DiskUsage[size];
  }
}
