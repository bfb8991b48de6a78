package com.jrummyapps.android.shapes;

/**
 * The glyphs a {@link TextDrawable} can draw.
 */
public enum IconCode {
  /** The navigation icon: a burger at progress 0 and 2, a back arrow at progress 1. */
  BURGER_ARROW
}
