/*
 * Parcel creator for FileMeta: createFromParcel reads through FileMeta's protected Parcel
 * constructor, and newArray allocates an array of nulls of the given size.
 */
package com.jrummyapps.android.fileproperties.models;

import android.os.Parcel;
import android.os.Parcelable;

final class FileMetaCreator implements Parcelable.Creator<FileMeta> {
  @Override
  public FileMeta createFromParcel(Parcel source){
    return readFileMeta(source);
  }
  
  @Override
  public FileMeta[] newArray(int size){
    return makeFileMetaArray(size);
  }
  
  public FileMeta readFileMeta(Parcel source){
    return new FileMeta(source);
  }
  
  public FileMeta[] makeFileMetaArray(int size){
    return new FileMeta[size];
  }
}
