/*
 * Wraps a LayoutInflater.Factory2 so each view the wrapped factory makes passes through the
 * ViewHook before the inflater uses it. ViewInflater.setFactory2 installs it and checks for this
 * type so a factory is not wrapped twice.
 */
package com.jrummyapps.android.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * This {@link android.view.LayoutInflater.Factory2} will apply the ViewHook when the view is created.
 */
class Factory2Wrapper implements LayoutInflater.Factory2 {

  protected final LayoutInflater.Factory2 delegate;
  protected final ViewHook hook;

  public Factory2Wrapper(LayoutInflater.Factory2 delegate, ViewHook hook) {
    this.delegate = delegate;
    this.hook = hook;
  }

  @Override public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
    // A null result from the delegate stays null, so the inflater falls back to its own view
    // creation.
    View view = delegate.onCreateView(parent, name, context, attrs);
    return ViewInflater.applyHook(hook, view, attrs);
  }

  @Override public View onCreateView(String name, Context context, AttributeSet attrs) {
    View view = delegate.onCreateView(name, context, attrs);
    return ViewInflater.applyHook(hook, view, attrs);
  }

}
