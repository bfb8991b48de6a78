package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link ShutdownThread}, which it starts.
 * The action needs root and a device; without su it ends without effect.
 */
class ShutdownHost {

  void start() {
    new ShutdownThread(this).start();
  }
}
