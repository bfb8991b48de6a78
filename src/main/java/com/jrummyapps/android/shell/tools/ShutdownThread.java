/*
 * On a separate thread, sets sys.powerctl to "shutdown" and then passes "-p" to
 * RebootCommand.reboot.
 */
package com.jrummyapps.android.shell.tools;

class ShutdownThread extends Thread {
  final ShutdownHost owner;

  ShutdownThread(ShutdownHost owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // RebootCommand.reboot runs even when setProp fails; only the 2.5-second pause is skipped in
    // that case.
    if (ShellFileOps.setProp("sys.powerctl", "shutdown")) {
      try {
        Thread.sleep(2500L);
      } catch (InterruptedException e) {
        // Ignore and just run the command
      }
    }
    RebootCommand.reboot("-p");
  }
}
