/*
 * Creates BuildPropHighlighter objects for Android parceling: createFromParcel calls the
 * highlighter's Parcel constructor, and newArray returns a typed array of the given size with
 * every slot null.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;

final class BuildPropHighlighterCreator implements Parcelable.Creator {

  @Override public Object createFromParcel(Parcel par) {
    return this.createHighlighter(par);
  }

  @Override public Object[] newArray(int size) {
    return this.createArray(size);
  }

  public BuildPropHighlighter createHighlighter(Parcel in) {
    return new BuildPropHighlighter(in);
  }

  public BuildPropHighlighter[] createArray(int size) {
    return new BuildPropHighlighter[size];
  }
}
