/*
 * Wraps a PermissionInfo with its label and description, resolved once through a PackageManager,
 * so the text can travel in a Parcel and be read back without one. The Parcel constructor reads
 * the fields in the order writeToParcel writes them, and AppPermissionCreator builds instances
 * from it.
 */
package com.jrummyapps.android.fileproperties.models;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Parcel;
import android.os.Parcelable;

public class AppPermission implements Parcelable {

  public final PermissionInfo permissionInfo;
  public final String label;
  public final String description;

  public AppPermission(PermissionInfo permissionInfo, PackageManager pm){
    this.permissionInfo = permissionInfo;
    this.label = permissionInfo.loadLabel(pm).toString();
    CharSequence description = permissionInfo.loadDescription(pm);
    // A permission may have no description, so this stays null rather than becoming text; a null
    // string survives the parcel round trip.
    this.description = description == null ? null : description.toString();
  }

  @Override
  public int describeContents(){
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags){
    dest.writeParcelable(this.permissionInfo, 0);
    dest.writeString(this.label);
    dest.writeString(this.description);
  }

  protected AppPermission(Parcel in){
    this.permissionInfo = in.readParcelable(PermissionInfo.class.getClassLoader());
    this.label = in.readString();
    this.description = in.readString();
  }

  public static final Creator<AppPermission> CREATOR = new AppPermissionCreator();
}
