package com.jrummyapps.texteditor.io;

/**
 * Event representing the progress of reading a file on a background thread.
 */
public final class ProgressUpdate {

  /**
   * The percent loaded
   */
  public final int percent;

  /**
   * Posted by both FileLoadTask and HexDumpTask; the event does not say which one.
   */
  public ProgressUpdate(int percent) {
    this.percent = percent;
  }
}
