package com.jrummyapps.texteditor.io;

import com.jrummyapps.android.io.files.LocalFile;

import java.util.ArrayList;

/**
 * Event representing the result of building a hex dump on a background thread.
 */
public final class HexDumpResult {

  public final LocalFile file;

  public final ArrayList<String> lines;

  /**
   * Package-private, so only io package code can create these results.
   */
  HexDumpResult(LocalFile file, ArrayList<String> listItems) {
    this.file = file;
    this.lines = listItems;
  }
}
