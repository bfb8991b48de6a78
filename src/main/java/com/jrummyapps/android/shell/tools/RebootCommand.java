package com.jrummyapps.android.shell.tools;

import com.jrummyapps.android.shell.RootShell;

/**
 * Runs {@code reboot} as root.
 */
class RebootCommand {

  /**
   * @param arg passed to reboot ({@code bootloader}, {@code recovery}, {@code -p}), or null
   */
  static void reboot(String arg) {
    String reboot = Box.findBinary("reboot");
    if (reboot == null) {
      reboot = "reboot";
    }
    RootShell.execute(reboot + (arg == null ? "" : " " + arg));
  }
}
