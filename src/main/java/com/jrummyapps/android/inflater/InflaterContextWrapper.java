package com.jrummyapps.android.inflater;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

/**
 * This ContextWrapper allows the ViewInflater to be used.
 */
public class InflaterContextWrapper extends ContextWrapper {

  /**
   * Created on the first inflater request and then returned for every later one through this
   * context.
   */
  private LayoutInflater inflater;
  private ViewHook hook;

  public InflaterContextWrapper(Context base, ViewHook hook) {
    super(base);
    this.hook = hook;
  }

  @Override public Object getSystemService(String name) {
    if (LAYOUT_INFLATER_SERVICE.equals(name)) {
      // If we're being asked for a LayoutInflater, return our own instance
      if (inflater == null) {
        // Not marked as cloned, so factories already set on the base inflater get wrapped with the
        // hook.
        inflater = new ViewInflater(LayoutInflater.from(getBaseContext()), this, hook, false);
      }
      return inflater;
    } else {
      return super.getSystemService(name);
    }
  }
}
