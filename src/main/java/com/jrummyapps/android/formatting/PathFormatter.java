package com.jrummyapps.android.formatting;

/**
 * Formats a file path for a subtitle.
 */
public class PathFormatter {

  private String path;

  public void setPath(String path) {
    this.path = path;
  }

  public CharSequence format() {
    return path == null ? "" : path;
  }
}
