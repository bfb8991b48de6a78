/*
 * Rebuilds ToyBox objects from a Parcel; the untyped Creator methods forward to typed helpers
 * built on ToyBox's parcel constructor.
 */
package com.jrummyapps.android.shell.tools;

import android.os.Parcel;
import android.os.Parcelable;

final class ToyBoxCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return createToyBox(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newToyBoxArray(size);
  }

  public ToyBox createToyBox(Parcel source) {
    return new ToyBox(source);
  }

  public ToyBox[] newToyBoxArray(int size) {
    // Each slot starts null until the caller fills it.
    return new ToyBox[size];
  }
}
