/*
 * Rebuilds SyntaxColorTheme instances from a Parcel through its Parcel constructor and allocates
 * typed arrays for the Parcelable framework. The overridden methods just forward to createTheme
 * and newThemeArray.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.themes;

import android.os.Parcel;
import android.os.Parcelable;

final class SyntaxColorThemeCreator
    implements Parcelable.Creator<SyntaxColorTheme> {

  public SyntaxColorTheme createTheme(Parcel parcel) {
    return new SyntaxColorTheme(parcel);
  }

  public SyntaxColorTheme[] newThemeArray(int amount) {
    return new SyntaxColorTheme[amount];
  }

  @Override
  public SyntaxColorTheme createFromParcel(Parcel parcel) {
    return createTheme(parcel);
  }

  @Override
  public SyntaxColorTheme[] newArray(int amount) {
    return newThemeArray(amount);
  }

}
