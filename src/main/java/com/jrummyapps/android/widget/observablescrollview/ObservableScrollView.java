package com.jrummyapps.android.widget.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served Android-ObservableScrollView's scroll view under the name the file-properties pages
 * use.
 */
public class ObservableScrollView extends com.github.ksoichiro.android.observablescrollview.ObservableScrollView {

  public ObservableScrollView(Context context) {
    super(context);
  }

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
