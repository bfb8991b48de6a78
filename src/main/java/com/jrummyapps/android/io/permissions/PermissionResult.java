package com.jrummyapps.android.io.permissions;

/**
 * Lock and holder for the latest permission result. resultCode and answered are written while
 * holding its monitor.
 */
public class PermissionResult {
  public int resultCode;
  /** False from the request until its result arrives. */
  public boolean answered;
}
