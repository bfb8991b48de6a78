/*
 * Layout resource ids from the app's R class for the directory list item and the intent picker's
 * sheet and header.
 */
package com.jrummyapps.android.resources2;

import com.jrummyapps.busybox.R;

/**
 * Layouts of the intent picker.
 */
public final class LayoutIds {
  public static final int directorypicker__list_item_iconic = R.layout.directorypicker__list_item_iconic;
  public static final int filepicker__intent_picker_sheet_view = R.layout.filepicker__intent_picker_sheet_view;
  public static final int filepicker__list_item_header_small = R.layout.filepicker__list_item_header_small;

  /**
   * Holds constants only; never instantiated.
   */
  private LayoutIds() {
  }
}
