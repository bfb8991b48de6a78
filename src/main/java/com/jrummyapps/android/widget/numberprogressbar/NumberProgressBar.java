/*
 * Subclasses the library's NumberProgressBar without changes, passing each constructor to the
 * matching superclass one, so layouts can name the widget in this package.
 */
package com.jrummyapps.android.widget.numberprogressbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served com.daimajia.numberprogressbar widget under the name the downloader dialogs use.
 */
public class NumberProgressBar extends com.daimajia.numberprogressbar.NumberProgressBar {

  public NumberProgressBar(Context context) {
    super(context);
  }

  public NumberProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
