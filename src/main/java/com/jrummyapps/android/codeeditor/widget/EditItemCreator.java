/*
 * Parcelable creator for CodeEditText.EditItem: the untyped Creator methods delegate to typed ones
 * that call EditItem's Parcel constructor or allocate a typed array.
 */
package com.jrummyapps.android.codeeditor.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class EditItemCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel src) {
    return readEditItem(src);
  }

  @Override
  public Object[] newArray(int size) {
    return newEditItemArray(size);
  }

  public CodeEditText.EditItem readEditItem(Parcel src) {
    return new CodeEditText.EditItem(src);
  }

  public CodeEditText.EditItem[] newEditItemArray(int size) {
    return new CodeEditText.EditItem[size];
  }
}
