/*
 * Parcelable creator for CodeEditText.SearchResult: the untyped Creator methods delegate to typed
 * ones that call SearchResult's Parcel constructor or allocate a typed array.
 */
package com.jrummyapps.android.codeeditor.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel src) {
    return readSearchResult(src);
  }

  @Override
  public Object[] newArray(int size) {
    return newSearchResultArray(size);
  }

  public CodeEditText.SearchResult readSearchResult(Parcel src) {
    return new CodeEditText.SearchResult(src);
  }

  public CodeEditText.SearchResult[] newSearchResultArray(int size) {
    return new CodeEditText.SearchResult[size];
  }
}
