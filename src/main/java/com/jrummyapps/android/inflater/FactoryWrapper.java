package com.jrummyapps.android.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * This {@link android.view.LayoutInflater.Factory} will apply the ViewHook when the View is created
 */
class FactoryWrapper implements LayoutInflater.Factory {

  private final LayoutInflater.Factory delegate;
  private final ViewInflater inflater;
  private final ViewHook hook;

  public FactoryWrapper(LayoutInflater.Factory delegate, ViewInflater inflater, ViewHook hook) {
    this.delegate = delegate;
    this.inflater = inflater;
    this.hook = hook;
  }

  /**
   * The old Factory interface gives no parent, so the fallback uses the given context. Only
   * dotted, fully qualified names fall back. Plain tags are left for the inflater to create.
   */
  @Override public View onCreateView(String name, Context context, AttributeSet attrs) {
    View view = delegate.onCreateView(name, context, attrs);

    if (view == null && name.indexOf('.') >= 0) {
      // The delegate couldn't create the View, so fall back to the default
      view = inflater.createViewFromTag(null, name, context, attrs);
    }

    return ViewInflater.applyHook(hook, view, attrs);
  }
}
