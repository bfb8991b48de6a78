/*
 * On a separate thread, sets sys.powerctl to "reboot" and then calls RebootCommand.reboot(null) as
 * a fallback.
 */
package com.jrummyapps.android.shell.tools;

class RebootThread extends Thread {
  final RebootHost owner;

  RebootThread(RebootHost owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // The reboot call runs whether or not setProp succeeds; only the 2.5-second wait depends on
    // its result.
    if (ShellFileOps.setProp("sys.powerctl", "reboot")) {
      try {
        Thread.sleep(2500L);
      } catch (InterruptedException e) {
        // Ignore and just run the command
      }
    }
    RebootCommand.reboot(null);
  }
}
