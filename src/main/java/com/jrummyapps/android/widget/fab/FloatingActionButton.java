package com.jrummyapps.android.widget.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating action button of com.getbase:floatingactionbutton, under the name the app uses.
 */
public class FloatingActionButton extends com.getbase.floatingactionbutton.FloatingActionButton {

  public FloatingActionButton(Context context) {
    super(context);
  }

  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
