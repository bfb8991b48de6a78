package com.jrummyapps.android.widget.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that keeps the transition effect its callers choose for items scrolling in.
 */
public class JazzyListView extends ListView {

  private int transitionEffect;

  public JazzyListView(Context context) {
    super(context);
  }

  public JazzyListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public JazzyListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setTransitionEffect(int transitionEffect) {
    this.transitionEffect = transitionEffect;
  }
}
