package com.jrummyapps.android.shell.superuser.check;

import com.jrummyapps.android.shell.CommandResult;
import com.jrummyapps.android.shell.RootShell;

/**
 * Whether root is available: {@code id} run through su reports uid 0. Checked once.
 */
public class SuCheck {

  private static volatile SuCheck instance;

  public static SuCheck getInstance() {
    if (instance == null) {
      synchronized (SuCheck.class) {
        if (instance == null) {
          instance = new SuCheck();
        }
      }
    }
    return instance;
  }

  /** {@code true} if su gives a root shell */
  public final boolean hasRoot;

  private SuCheck() {
    CommandResult result = RootShell.execute("id");
    hasRoot = result.isSuccess() && result.stdout.contains("uid=0");
  }
}
