/*
 * Ids of white 24dp drawables from the app's R class: settings, information, help and check icons.
 */
package com.jrummyapps.android.resources;

import com.jrummyapps.busybox.R;

public final class Drawables {

  public static final int ic_settings_white_24dp = R.drawable.ic_settings_white_24dp;
  public static final int ic_information_white_24dp = R.drawable.ic_information_white_24dp;
  public static final int ic_help_circle_white_24dp = R.drawable.ic_help_circle_white_24dp;
  public static final int ic_check_white_24dp = R.drawable.ic_check_white_24dp;

  /**
   * Holds constants only; never instantiated.
   */
  private Drawables() {
  }

}
