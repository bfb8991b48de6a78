/*
 * On a separate thread, starts pre-recovery through ctl.start and then passes "recovery" to
 * RebootCommand.reboot.
 */
package com.jrummyapps.android.shell.tools;

class RecoveryThread extends Thread {
  final RecoveryHost owner;

  RecoveryThread(RecoveryHost owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // The 2.5-second pause happens only when setProp returns true; an interrupt just ends the wait
    // early before the reboot call.
    if (ShellFileOps.setProp("ctl.start", "pre-recovery")) {
      try {
        Thread.sleep(2500L);
      } catch (InterruptedException e) {
        // Ignore and just run the command
      }
    }
    RebootCommand.reboot("recovery");
  }
}
