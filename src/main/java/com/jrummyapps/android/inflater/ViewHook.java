package com.jrummyapps.android.inflater;

import android.util.AttributeSet;
import android.view.View;

/**
 * A Hook for your views
 */
public interface ViewHook {

  /**
   * The returned view is used in place of the given one, so return the argument when nothing
   * changes.
   */
  public View onViewCreated(View view, AttributeSet attrs);
}
