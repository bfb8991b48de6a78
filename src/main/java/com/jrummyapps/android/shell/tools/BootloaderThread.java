/*
 * Passes "bootloader" to RebootCommand.reboot on a separate thread, so the caller's thread does
 * not make the call.
 */
package com.jrummyapps.android.shell.tools;

class BootloaderThread extends Thread {
  final BootloaderHost owner;

  BootloaderThread(BootloaderHost owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    RebootCommand.reboot("bootloader");
  }
}
