/*
 * Rebuilds ToolBox objects from a Parcel; the untyped Creator methods forward to typed helpers
 * built on ToolBox's parcel constructor.
 */
package com.jrummyapps.android.shell.tools;

import android.os.Parcel;
import android.os.Parcelable;

final class ToolBoxCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return createToolBox(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newToolBoxArray(size);
  }

  public ToolBox createToolBox(Parcel source) {
    return new ToolBox(source);
  }

  public ToolBox[] newToolBoxArray(int size) {
    // Each slot starts null until the caller fills it.
    return new ToolBox[size];
  }
}
