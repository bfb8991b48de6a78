/*
 * Holds one int constant that is set in a static block, so it is not a compile-time constant.
 */
package com.jrummyapps.android.fileproperties;

public final class FilePropertiesMenuIds {
  public static final int fileproperties__menu;

  static {
    fileproperties__menu = 2131820549;
  }
}
