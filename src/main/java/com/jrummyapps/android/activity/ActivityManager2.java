/*
 * Keeps one process-wide ActivityManager2 that remembers the most recent activity to be created,
 * started or resumed. It holds that activity weakly, so it does not keep the activity alive. On
 * API 14 and above, the constructor registers an ActivityTracker through
 * ActivityLifecycleRegistrar, and the tracker calls setActivity on each of those events. Below API
 * 14 nothing updates it unless setActivity is called by hand.
 */
package com.jrummyapps.android.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.jrummyapps.android.application.App;

import java.lang.ref.WeakReference;

public class ActivityManager2 {

  private static volatile ActivityManager2 instance;
  private ActivityLifecycleRegistrar lifecycle;
  private WeakReference activityRef;

  public static void initialize(Application application) {
    // Double-checked locking: the volatile field makes a fully built instance visible to other
    // threads, and the second check stops two threads from both constructing one.
    if (instance == null) {
      synchronized (ActivityManager2.class) {
        if (instance == null) {
          instance = new ActivityManager2(application);
        }
      }
    }
  }

  public static ActivityManager2 getInstance() {
    if (instance == null) {
      // Falls back to the App singleton when initialize was never called; any failure on that path
      // becomes a RuntimeException.
      try {
        initialize(App.getInstance());
      } catch (Exception e) {
        throw new RuntimeException("You must register the ActivityManager before getting the singleton instance.");
      }
    }
    return instance;
  }

  private ActivityManager2(Application application) {
    if (Build.VERSION.SDK_INT >= 14) {
      lifecycle = new ActivityLifecycleRegistrar(application);
      lifecycle.register(new ActivityTracker(this));
    }
  }

  public Activity getActivity() {
    // Null both before the first setActivity and after the activity has been garbage-collected.
    return activityRef != null ? (Activity) activityRef.get() : null;
  }

  public void setActivity(Activity activity) {
    activityRef = new WeakReference(activity);
  }

}
