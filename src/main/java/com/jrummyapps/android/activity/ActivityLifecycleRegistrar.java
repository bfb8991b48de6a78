package com.jrummyapps.android.activity;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

/**
 * Registers {@link ActivityLifecycleListener}s for activity lifecycle events through the
 * {@link android.app.Application.ActivityLifecycleCallbacks} API of the application.
 * <p/>
 * Use {@link #register(ActivityLifecycleListener)} to receive callbacks for activity lifecycle events.
 */
@TargetApi(14)
public class ActivityLifecycleRegistrar {

  private CallbackRegistry registry;

  /**
   * The context is only used to get the application context. That context is cast to Application,
   * so a context whose application context is not an Application fails here with
   * ClassCastException.
   */
  public ActivityLifecycleRegistrar(Context context) {
    Application application = (Application) context.getApplicationContext();
    registry = new CallbackRegistry(application);
  }

  /**
   * Each call adds another set of callbacks. Registering the same listener twice delivers every
   * event to it twice.
   */
  public void register(ActivityLifecycleListener callbacks) {
    registry.register(callbacks);
  }

}
