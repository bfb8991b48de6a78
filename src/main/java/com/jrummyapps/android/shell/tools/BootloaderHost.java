package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link BootloaderThread}, which it starts.
 * The action needs root and a device; without su it ends without effect.
 */
class BootloaderHost {

  void start() {
    new BootloaderThread(this).start();
  }
}
