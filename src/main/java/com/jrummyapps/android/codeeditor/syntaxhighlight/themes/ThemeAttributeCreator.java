/*
 * Rebuilds ThemeAttribute instances from a Parcel through its Parcel constructor and allocates
 * typed arrays. The Parcelable.Creator overrides forward to createAttribute and newAttributeArray.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.themes;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeAttributeCreator
    implements Parcelable.Creator<ThemeAttribute> {

  public ThemeAttribute createAttribute(Parcel parcel) {
    return new ThemeAttribute(parcel);
  }

  public ThemeAttribute[] newAttributeArray(int amount) {
    return new ThemeAttribute[amount];
  }

  @Override
  public ThemeAttribute createFromParcel(Parcel parcel) {
    return createAttribute(parcel);
  }

  @Override
  public ThemeAttribute[] newArray(int amount) {
    return newAttributeArray(amount);
  }

}
