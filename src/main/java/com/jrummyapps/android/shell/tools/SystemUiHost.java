package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link SystemUiRestartThread}, which it starts.
 * The action needs root and a device; without su it ends without effect.
 */
class SystemUiHost {

  void start() {
    new SystemUiRestartThread(this).start();
  }
}
