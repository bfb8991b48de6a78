package com.jrummyapps.android.codeeditor.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds EditHistory objects from a Parcel through its Parcel constructor.
 */
final class EditHistoryCreator implements Parcelable.Creator<CodeEditText.EditHistory> {

  @Override public CodeEditText.EditHistory createFromParcel(Parcel source) {
    return new CodeEditText.EditHistory(source);
  }

  @Override public CodeEditText.EditHistory[] newArray(int size) {
    return new CodeEditText.EditHistory[size];
  }
}
