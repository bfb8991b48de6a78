package com.jrummyapps.android.directorypicker;

import com.jrummyapps.busybox.R;

/**
 * Drawable resources of the directory picker.
 */
public final class Drawables {

  public static final int ic_folder_white_24dp = R.drawable.ic_folder_white_24dp;

  private Drawables() {
  }
}
