/*
 * Adapts the platform ActivityLifecycleCallbacks interface to an ActivityLifecycleListener. Each
 * of the seven callbacks passes its arguments unchanged to the listener method of the same name,
 * and the wrapper adds no filtering or state of its own.
 */
package com.jrummyapps.android.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards calls from the application lifecycle API to an {@link ActivityLifecycleListener}.
 */
class ForwardingCallbacks implements Application.ActivityLifecycleCallbacks {

  /**
   * The registry that created this wrapper; it is stored but never read in this class.
   */
  final CallbackRegistry registry;
  final ActivityLifecycleListener listener;

  ForwardingCallbacks(CallbackRegistry registry, ActivityLifecycleListener listener) {
    this.registry = registry;
    this.listener = listener;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // savedInstanceState is null when the activity starts fresh rather than being recreated.
    listener.onActivityCreated(activity, savedInstanceState);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    listener.onActivityStarted(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    listener.onActivityResumed(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    listener.onActivityPaused(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    listener.onActivityStopped(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // outState is the bundle the activity's state is being written to, so the listener can add its
    // own entries.
    listener.onActivitySaveInstanceState(activity, outState);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    listener.onActivityDestroyed(activity);
  }

}
