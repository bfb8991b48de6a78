/*
 * Holds a storage volume's type, state and path, and compares and hashes volumes by all three
 * fields. toString returns only the path, so printing a volume shows just its location.
 */
package com.jrummyapps.android.io.storage;

public class BasicStorageVolume implements StorageVolume {

  private StorageType type;
  private String state;
  private String path;

  public BasicStorageVolume(StorageType type, String state, String path) {
    this.type = type;
    this.state = state;
    this.path = path;
  }

  @Override
  public StorageType getType() {
    return type;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public String toString() {
    return path;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // The getClass comparison means a subclass such as AliasedStorageVolume never equals a plain
    // BasicStorageVolume with the same fields, so both can sit in one set.
    if (o == null || getClass() != o.getClass())
      return false;

    BasicStorageVolume that = (BasicStorageVolume) o;

    if (type != that.type)
      return false;
    if (state != null ? !state.equals(that.state) : that.state != null)
      return false;
    return !(path != null ? !path.equals(that.path) : that.path != null);
  }

  @Override
  public int hashCode() {
    // A 31-multiplier hash over the same three fields that equals compares, with null counting as
    // 0, so equal volumes always hash alike.
    int result = type != null ? type.hashCode() : 0;
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (path != null ? path.hashCode() : 0);
    return result;
  }
}
