package com.jrummyapps.android.colorpicker.preference;

/**
 * Told when a {@link ColorPreference} is clicked, with its title and current color.
 */
public interface ColorPreferenceListener {

  void onColorPreferenceClick(String title, int color);

}
