/*
 * Sends two commands through RootShell on a separate thread: a service call that names
 * com.android.systemui, then an am startservice for its SystemUIService component.
 */
package com.jrummyapps.android.shell.tools;

import com.jrummyapps.android.shell.RootShell;

class SystemUiRestartThread extends Thread {
  final SystemUiHost owner;

  SystemUiRestartThread(SystemUiHost owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    RootShell.execute(
        "service call activity 42 s16 com.android.systemui",
        "am startservice -n com.android.systemui/.SystemUIService"
    );
  }
}
