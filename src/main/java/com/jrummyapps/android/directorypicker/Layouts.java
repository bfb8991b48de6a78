/*
 * Re-exports three R.layout ids used by the directory picker as constants in its own package; the
 * private constructor keeps the class from being instantiated.
 */
package com.jrummyapps.android.directorypicker;

import com.jrummyapps.busybox.R;

/**
 * Layout resources of the directory picker.
 */
public final class Layouts {

  public static final int directorypicker__sheet = R.layout.directorypicker__sheet;
  public static final int directorypicker__list_item_iconic = R.layout.directorypicker__list_item_iconic;
  public static final int directorypicker__new_folder_dialog = R.layout.directorypicker__new_folder_dialog;

  private Layouts() {
  }
}
