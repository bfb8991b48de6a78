/*
 * Bus event carrying the chosen directory and the caller's event id, which is -1 when none was
 * given.
 */
package com.jrummyapps.android.directorypicker.dialog;

import com.jrummyapps.android.io.files.LocalFile;

public class FolderEvent {

  public final LocalFile file;
  public final int eventId;

  FolderEvent(LocalFile file, int eventId) {
    this.file = file;
    this.eventId = eventId;
  }
}
