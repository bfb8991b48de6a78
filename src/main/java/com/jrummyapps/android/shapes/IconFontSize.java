package com.jrummyapps.android.shapes;

/**
 * Stroke weights for a {@link TextDrawable}, in dp.
 */
public enum IconFontSize {
  THIN(2f);

  final float strokeDp;

  IconFontSize(float strokeDp) {
    this.strokeDp = strokeDp;
  }
}
