package com.jrummyapps.android.widget.tbv;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * One icon tab of a {@link TabBarView}; ImageView's setAlpha(int) sets the icon's opacity.
 */
public class TabView extends ImageView {

  public TabView(Context context) {
    super(context);
    setScaleType(ScaleType.CENTER);
  }

  /** Tints the icon with the given color. */
  public void setColor(int color) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN);
  }

  /** Shows the icon in its own color again. */
  public void resetColor() {
    clearColorFilter();
  }

}
