/*
 * Receives a storage permission result code and whether waiting for it was interrupted.
 */
package com.jrummyapps.android.io.permissions;

public interface PermissionCallback {
  void onPermissionResult(int resultCode, boolean isException);
}
