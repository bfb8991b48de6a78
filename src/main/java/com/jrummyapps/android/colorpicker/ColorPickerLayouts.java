/*
 * Exposes the app's color picker dialog layout resource id as a constant in this package.
 */
package com.jrummyapps.android.colorpicker;

import com.jrummyapps.busybox.R;

public final class ColorPickerLayouts {

  public static final int colorpickerview__dialog_color_picker =
      R.layout.colorpickerview__dialog_color_picker;

  private ColorPickerLayouts() {
  }

}
