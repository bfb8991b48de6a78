/*
 * Layout resource ids from the app's R class, held as constants under the same names for the view
 * pager, tab bar, palette chooser and library screens.
 */
package com.jrummyapps.android.resources;

import com.jrummyapps.busybox.R;

public final class AppLayoutIds {

  public static final int viewpager = R.layout.viewpager;
  public static final int tabbarview = R.layout.tabbarview;
  public static final int activity_color_palette_chooser = R.layout.activity_color_palette_chooser;
  public static final int list_item_color_scheme = R.layout.list_item_color_scheme;
  public static final int activity_open_source_libraries = R.layout.activity_open_source_libraries;
  public static final int list_item_open_source_license = R.layout.list_item_open_source_license;

  /**
   * Holds constants only; never instantiated.
   */
  private AppLayoutIds() {
  }

}
