/*
 * Parcelable creator for OpenSourceLibrary: rebuilds one through its Parcel constructor and
 * allocates typed arrays for unparceled lists.
 */
package com.jrummyapps.android.legal.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LibraryCreator implements Parcelable.Creator<OpenSourceLibrary> {

  @Override
  public OpenSourceLibrary createFromParcel(Parcel source) {
    return new OpenSourceLibrary(source);
  }

  @Override
  public OpenSourceLibrary[] newArray(int size) {
    return new OpenSourceLibrary[size];
  }

}
