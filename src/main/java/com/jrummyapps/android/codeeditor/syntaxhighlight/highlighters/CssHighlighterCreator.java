/*
 * Creates CssHighlighter objects for Android parceling: createFromParcel runs the Parcel
 * constructor, and newArray returns a CssHighlighter array of the given size with all slots null.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;

final class CssHighlighterCreator implements Parcelable.Creator {

  @Override public Object createFromParcel(Parcel par) {
    return this.createHighlighter(par);
  }

  @Override public Object[] newArray(int size) {
    return this.createArray(size);
  }

  public CssHighlighter createHighlighter(Parcel in) {
    return new CssHighlighter(in);
  }

  public CssHighlighter[] createArray(int size) {
    return new CssHighlighter[size];
  }
}
