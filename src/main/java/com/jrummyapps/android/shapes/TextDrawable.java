package com.jrummyapps.android.shapes;

import android.content.Context;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

/**
 * The toolbar's navigation icon: a burger that turns into a back arrow as the drawer opens.
 */
public class TextDrawable extends DrawerArrowDrawable {

  public TextDrawable(Context context, int color, IconFontSize size) {
    super(context);
    setColor(color);
    setBarThickness(size.strokeDp * context.getResources().getDisplayMetrics().density);
  }

  /**
   * @param progress 0 shows the burger, 1 the arrow and 2 the burger again, so a closing drawer
   *                 can run on from 1 to 2.
   */
  public void setIconProgress(IconCode icon, float progress) {
    // the arrow turns over on its way back, as the drawer toggle does
    setVerticalMirror(progress > 1);
    setProgress(progress <= 1 ? progress : 2 - progress);
  }
}
