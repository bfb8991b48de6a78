/*
 * Rebuilds JsonHighlighter instances from a Parcel through their Parcel constructor and allocates
 * typed arrays, as Android's Parcelable.Creator contract requires.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;

final class JsonHighlighterCreator implements Parcelable.Creator<JsonHighlighter> {

  @Override
  public JsonHighlighter createFromParcel(Parcel source) {
    return new JsonHighlighter(source);
  }

  @Override public JsonHighlighter[] newArray(int size) {
    return new JsonHighlighter[size];
  }
}
