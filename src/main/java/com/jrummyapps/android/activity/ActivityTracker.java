/*
 * Lifecycle listener that reports each created, started or resumed activity to its
 * ActivityManager2 as the current one. Pause, stop, save-state and destroy events are not
 * overridden here.
 */
package com.jrummyapps.android.activity;

import android.app.Activity;
import android.os.Bundle;

class ActivityTracker extends ActivityLifecycleListener {

  final ActivityManager2 manager;

  ActivityTracker(ActivityManager2 manager) {
    this.manager = manager;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    manager.setActivity(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    manager.setActivity(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    manager.setActivity(activity);
  }

}
