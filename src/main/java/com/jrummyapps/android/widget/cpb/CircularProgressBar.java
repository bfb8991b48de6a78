package com.jrummyapps.android.widget.cpb;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circular progress spinner of the smoothprogressbar library, under the name the layouts and
 * the editor fragments use.
 */
public class CircularProgressBar extends fr.castorflex.android.circularprogressbar.CircularProgressBar {

  public CircularProgressBar(Context context) {
    super(context);
  }

  public CircularProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
