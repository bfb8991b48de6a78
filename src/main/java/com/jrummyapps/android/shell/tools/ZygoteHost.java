package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link ZygoteRestartThread}, which it starts.
 * The action needs root and a device; without su it ends without effect.
 */
class ZygoteHost {

  void start() {
    new ZygoteRestartThread(this).start();
  }
}
