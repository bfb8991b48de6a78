/*
 * Parcel creator for AppPermission: reading goes through the protected Parcel constructor, which
 * this class can call because both share a package, and newArray returns an array of nulls of the
 * requested size.
 */
package com.jrummyapps.android.fileproperties.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AppPermissionCreator implements Parcelable.Creator<AppPermission> {
  @Override
  public AppPermission createFromParcel(Parcel source){
    return readPermission(source);
  }
  
  @Override
  public AppPermission[] newArray(int size){
    return makePermissionArray(size);
  }
  
  public AppPermission readPermission(Parcel source){
    return new AppPermission(source);
  }
  
  public AppPermission[] makePermissionArray(int size){
    return new AppPermission[size];
  }
}
