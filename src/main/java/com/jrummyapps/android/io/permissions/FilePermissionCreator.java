/*
 * Rebuilds FilePermission objects from a Parcel and allocates arrays of them, the raw Creator
 * methods forwarding to typed helpers.
 */
package com.jrummyapps.android.io.permissions;

import android.os.Parcel;
import android.os.Parcelable;

final class FilePermissionCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return fromParcel(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newFilePermissionArray(size);
  }

  public FilePermission fromParcel(Parcel in) {
    // The FilePermission(Parcel) constructor must read fields in the order writeToParcel writes
    // them.
    return new FilePermission(in);
  }

  public FilePermission[] newFilePermissionArray(int size) {
    return new FilePermission[size];
  }

}
