/*
 * Rebuilds MountPoint objects from a Parcel through their Parcel constructor, and creates arrays
 * of them for Android's Parcelable machinery.
 */
package com.jrummyapps.android.io.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class MountPointCreator implements Parcelable.Creator<MountPoint> {

  @Override
  public MountPoint createFromParcel(Parcel source) {
    return new MountPoint(source);
  }

  @Override
  public MountPoint[] newArray(int size) {
    return new MountPoint[size];
  }
}
