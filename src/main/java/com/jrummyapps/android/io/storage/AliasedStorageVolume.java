/*
 * Wraps an existing volume under another path, copying its type and state at construction.
 */
package com.jrummyapps.android.io.storage;

public class AliasedStorageVolume extends BasicStorageVolume {

  private final BasicStorageVolume base;

  public AliasedStorageVolume(BasicStorageVolume base, String alias) {
    super(base.getType(), base.getState(), alias);
    this.base = base;
  }

}
