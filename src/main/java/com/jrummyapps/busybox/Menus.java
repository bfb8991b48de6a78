/*
 * Holds integer constants for menu resources; the values rise by one from 2131820544 in
 * declaration order, so each field names a distinct id.
 */
package com.jrummyapps.busybox;

/**
 * Simple holder for menu resource ids
 */
public final class Menus {

  public static final int busybox_installer_menu = 2131820544;
  public static final int editor__find = 2131820545;
  public static final int editor__menu = 2131820546;
  public static final int editor__navigation_view = 2131820547;
  public static final int editor__script_executor = 2131820548;
  public static final int fileproperties__menu = 2131820549;
}
