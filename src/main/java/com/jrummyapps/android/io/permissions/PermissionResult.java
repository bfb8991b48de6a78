package com.jrummyapps.android.io.permissions;

/**
 * Lock and holder for the latest permission result. resultCode is written while holding its
 * monitor.
 */
public class PermissionResult {
  public int resultCode;
}
