/*
 * On a separate thread, asks init to restart zygote through ctl.restart. It then calls killByName
 * for system_server, and for zygote as well when that first call returns false.
 */
package com.jrummyapps.android.shell.tools;

class ZygoteRestartThread extends Thread {
  final ZygoteHost owner;

  ZygoteRestartThread(ZygoteHost owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (ShellFileOps.setProp("ctl.restart", "zygote")) {
      try {
        Thread.sleep(2500L);
      } catch (InterruptedException e) {
        // Ignore and just run the command
      }
    }

    // Because || short-circuits, killByName("zygote") runs only when killByName("system_server")
    // returns false.
    if (ShellFileOps.killByName("system_server") || ShellFileOps.killByName("zygote")) {
      return;
    }
  }
}
