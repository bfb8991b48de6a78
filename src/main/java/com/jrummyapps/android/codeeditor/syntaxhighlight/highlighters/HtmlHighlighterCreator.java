/*
 * Rebuilds HtmlHighlighter instances from a Parcel through their Parcel constructor and allocates
 * typed arrays, as Android's Parcelable.Creator contract requires.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;

final class HtmlHighlighterCreator implements Parcelable.Creator<HtmlHighlighter> {

  @Override
  public HtmlHighlighter createFromParcel(Parcel source) {
    return new HtmlHighlighter(source);
  }

  @Override public HtmlHighlighter[] newArray(int size) {
    return new HtmlHighlighter[size];
  }
}
