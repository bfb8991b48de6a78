/*
 * Rebuilds JavaHighlighter instances from a Parcel through their Parcel constructor and allocates
 * typed arrays, as Android's Parcelable.Creator contract requires.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;

final class JavaHighlighterCreator implements Parcelable.Creator<JavaHighlighter> {

  @Override
  public JavaHighlighter createFromParcel(Parcel source) {
    return new JavaHighlighter(source);
  }

  @Override public JavaHighlighter[] newArray(int size) {
    return new JavaHighlighter[size];
  }
}
