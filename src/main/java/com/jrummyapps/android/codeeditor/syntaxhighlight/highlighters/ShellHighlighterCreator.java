/*
 * Rebuilds ShellHighlighter instances from a Parcel through their Parcel constructor and allocates
 * typed arrays, as Android's Parcelable.Creator contract requires.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;

final class ShellHighlighterCreator implements Parcelable.Creator<ShellHighlighter> {

  @Override
  public ShellHighlighter createFromParcel(Parcel source) {
    return new ShellHighlighter(source);
  }

  @Override public ShellHighlighter[] newArray(int size) {
    return new ShellHighlighter[size];
  }
}
