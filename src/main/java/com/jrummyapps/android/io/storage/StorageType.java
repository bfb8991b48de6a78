/*
 * Volume kinds; the locator gives ROOT only to the "/" entry.
 */
package com.jrummyapps.android.io.storage;

public enum StorageType {
  PRIMARY,
  REMOVABLE,
  USB,
  ROOT,
  REMOTE
}
