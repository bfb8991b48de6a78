/*
 * Holds one labelled row of file details (a name, a display label and a value) and passes it
 * through a Parcel as three strings in name, label, value order. Constructors that take a resource
 * id look the text up through the application object, so that object must already exist when they
 * run.
 */
package com.jrummyapps.android.fileproperties.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jrummyapps.android.application.App;

public class FileMeta implements Parcelable {

  public String name;
  public final String value;
  public final String label;

  public FileMeta(int resId, String value){
    this(App.getApplication().getString(resId), value);
  }

  public FileMeta(String name, int resId, String value){
    this(name, App.getApplication().getString(resId), value);
  }

  /**
   * With no separate label, the name doubles as the label.
   */
  public FileMeta(String name, String value){
    this.name = name;
    this.label = name;
    this.value = value;
  }

  /**
   * Unlike the other constructors, this one keeps name and label apart, so a caller can change
   * name later without affecting the label shown.
   */
  public FileMeta(String name, String label, String value){
    this.name = name;
    this.value = value;
    this.label = label;
  }

  @Override
  public int describeContents(){
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags){
    dest.writeString(this.name);
    dest.writeString(this.label);
    dest.writeString(this.value);
  }

  protected FileMeta(Parcel in){
    this.name = in.readString();
    this.label = in.readString();
    this.value = in.readString();
  }

  public static final Creator<FileMeta> CREATOR = new FileMetaCreator();
}
