/*
 * Rebuilds BusyBox objects from a Parcel: the untyped createFromParcel and newArray overrides hand
 * off to the typed helpers, so both routes yield the same objects.
 */
package com.jrummyapps.android.shell.tools;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator; the typed helpers return BusyBox and BusyBox[] for callers.
 */
final class BusyBoxCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return createBusyBox(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newBusyBoxArray(size);
  }

  public BusyBox createBusyBox(Parcel source) {
    return new BusyBox(source);
  }

  public BusyBox[] newBusyBoxArray(int size) {
    return new BusyBox[size];
  }
}
