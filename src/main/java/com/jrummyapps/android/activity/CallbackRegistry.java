/*
 * Wraps each listener in a new ForwardingCallbacks, registers the wrapper with the application,
 * and keeps it in a set. Registering the same listener twice adds two distinct wrappers, so it
 * receives each event twice.
 */
package com.jrummyapps.android.activity;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

class CallbackRegistry {

  private final Application application;
  private final Set callbacks = new HashSet();

  CallbackRegistry(Application application) {
    this.application = application;
  }

  final void register(ActivityLifecycleListener listener) {
    ForwardingCallbacks forwarding = new ForwardingCallbacks(this, listener);
    application.registerActivityLifecycleCallbacks(forwarding);
    callbacks.add(forwarding);
  }

}
