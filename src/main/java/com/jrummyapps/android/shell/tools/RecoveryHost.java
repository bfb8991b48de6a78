package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link RecoveryThread}, which it starts.
 * The action needs root and a device; without su it ends without effect.
 */
class RecoveryHost {

  void start() {
    new RecoveryThread(this).start();
  }
}
