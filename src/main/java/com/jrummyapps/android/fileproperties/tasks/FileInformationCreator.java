/*
 * Parcelable creator for FileInformation: createFromParcel reads through the
 * FileInformation(Parcel) constructor, and newArray returns an array of the requested size with
 * every slot null, ready for the parcel to fill.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.os.Parcel;
import android.os.Parcelable;

final class FileInformationCreator implements Parcelable.Creator<FileInformation> {
  public FileInformation createFromParcel(Parcel source) {
    return readFileInformation(source);
  }

  public FileInformation[] newArray(int size) {
    return newFileInformationArray(size);
  }

  public FileInformation readFileInformation(Parcel source) {
    return new FileInformation(source);
  }

  public FileInformation[] newFileInformationArray(int size) {
    return new FileInformation[size];
  }
}
