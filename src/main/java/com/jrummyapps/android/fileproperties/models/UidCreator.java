/*
 * Creator for Uid parcels: it builds each instance through the protected Parcel constructor and
 * gives newArray an array of nulls.
 */
package com.jrummyapps.android.fileproperties.models;

import android.os.Parcel;
import android.os.Parcelable;

final class UidCreator implements Parcelable.Creator<Uid> {
  @Override
  public Uid createFromParcel(Parcel source){
    return readUid(source);
  }
  
  @Override
  public Uid[] newArray(int size){
    return makeUidArray(size);
  }
  
  public Uid readUid(Parcel source){
    return new Uid(source);
  }
  
  public Uid[] makeUidArray(int size){
    return new Uid[size];
  }
}
