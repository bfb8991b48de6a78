/*
 * Unchecked exception for mount-table lookup and parsing failures, with an optional cause.
 */
package com.jrummyapps.android.io.storage;

public class MountPointException extends RuntimeException {

  public MountPointException(String msg) {
    super(msg);
  }

  public MountPointException(String msg, Throwable e) {
    super(msg, e);
  }
}
