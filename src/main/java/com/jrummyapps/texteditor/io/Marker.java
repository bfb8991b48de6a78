package com.jrummyapps.texteditor.io;

/**
 * Holds a marker text together with its index and a flag.
 */
public class Marker {

  public final String text;

  public final int index;

  public final boolean flagged;

  /**
   * Package-private, so only code in the io package can create markers.
   */
  Marker(String text, int index, boolean flagged) {
    this.text = text;
    this.index = index;
    this.flagged = flagged;
  }
}
