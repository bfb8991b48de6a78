package com.jrummyapps.android.colorpicker.view;

/**
 * Told each time the color of a {@link ColorPickerView} changes.
 */
public interface OnColorChangedListener {

  void onColorChanged(int color);

}
