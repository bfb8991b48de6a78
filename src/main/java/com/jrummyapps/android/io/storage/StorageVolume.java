/*
 * Read-only view of a storage volume's kind, mount state and path.
 */
package com.jrummyapps.android.io.storage;

public interface StorageVolume {

  StorageType getType();

  String getState();

  String getPath();

}
