package com.jrummyapps.android.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * This {@link android.view.LayoutInflater.Factory2} will apply the ViewHook when the view is created.
 */
class PrivateFactoryWrapper extends Factory2Wrapper {

  private final ViewInflater inflater;

  public PrivateFactoryWrapper(LayoutInflater.Factory2 delegate, ViewInflater inflater, ViewHook hook) {
    super(delegate, hook);
    this.inflater = inflater;
  }

  /**
   * Falls back for any tag the delegate declines. For names without a dot the fallback itself
   * returns null. The hook then runs on whichever view results.
   */
  @Override public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
    View view = delegate.onCreateView(parent, name, context, attrs);

    if (view == null) {
      // The delegate couldn't create the View, so fall back to the default
      view = inflater.createViewFromTag(parent, name, context, attrs);
    }

    return ViewInflater.applyHook(hook, view, attrs);
  }
}
