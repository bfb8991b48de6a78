/*
 * Holds integer constants for array resources; every value is distinct, though scripts and
 * temptrack are numbered opposite to their declaration order.
 */
package com.jrummyapps.busybox;

/**
 * Simple holder class for array resource ids
 */
public final class Arrays2 {

  public static final int app_themes = 2131230720;

  public static final int binaries = 2131230721;

  public static final int busybox_applets = 2131230722;

  public static final int open_source_libraries = 2131230723;

  public static final int temptrack = 2131230725;

  public static final int scripts = 2131230724;

}
