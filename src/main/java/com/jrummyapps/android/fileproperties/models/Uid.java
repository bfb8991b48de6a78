/*
 * Pairs a numeric uid with a name and an optional Uri, and carries all three through a Parcel.
 */
package com.jrummyapps.android.fileproperties.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Uid implements Parcelable {

  public final int uid;
  public final String name;
  public final Uri uri;

  public Uid(int uid, String name){
    // The short form leaves uri null, and a null Uri still round-trips through the parcel.
    this(uid, name, null);
  }

  public Uid(int uid, String name, Uri uri){
    this.uid = uid;
    this.name = name;
    this.uri = uri;
  }

  @Override
  public int describeContents(){
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags){
    // The name is written before the number; the Parcel constructor reads in this same order, so
    // the two must change together.
    dest.writeString(this.name);
    dest.writeInt(this.uid);
    dest.writeParcelable(this.uri, 0);
  }

  protected Uid(Parcel in){
    this.name = in.readString();
    this.uid = in.readInt();
    this.uri = in.readParcelable(Uri.class.getClassLoader());
  }

  public static final Creator<Uid> CREATOR = new UidCreator();
}
