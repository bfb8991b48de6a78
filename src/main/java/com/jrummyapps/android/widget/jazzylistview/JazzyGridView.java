package com.jrummyapps.android.widget.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that keeps the transition effect its callers choose for items scrolling in.
 */
public class JazzyGridView extends GridView {

  private int transitionEffect;

  public JazzyGridView(Context context) {
    super(context);
  }

  public JazzyGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public JazzyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setTransitionEffect(int transitionEffect) {
    this.transitionEffect = transitionEffect;
  }
}
