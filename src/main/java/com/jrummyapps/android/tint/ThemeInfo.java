package com.jrummyapps.android.tint;

import android.os.Build;

/**
 * What the system bars of this device allow.
 */
public class ThemeInfo {

  /**
   * @return {@code true} if the status and navigation bars can be tinted (KitKat and later).
   */
  public boolean isTintSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }
}
