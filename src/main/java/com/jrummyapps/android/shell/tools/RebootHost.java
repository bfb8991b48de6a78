package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link RebootThread}, which it starts.
 * The action needs root and a device; without su it ends without effect.
 */
class RebootHost {

  void start() {
    new RebootThread(this).start();
  }
}
