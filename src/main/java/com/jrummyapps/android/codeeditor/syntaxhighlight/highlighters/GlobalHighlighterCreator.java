/*
 * Rebuilds GlobalHighlighter instances from a Parcel through their Parcel constructor and
 * allocates typed arrays, as Android's Parcelable.Creator contract requires.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;

final class GlobalHighlighterCreator implements Parcelable.Creator<GlobalHighlighter> {

  @Override
  public GlobalHighlighter createFromParcel(Parcel source) {
    return new GlobalHighlighter(source);
  }

  @Override public GlobalHighlighter[] newArray(int size) {
    return new GlobalHighlighter[size];
  }
}
