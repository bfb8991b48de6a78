/*
 * Carries a single FileMeta row, used by AppInfoLoader for each late detail such as signature, SDK
 * levels and counts.
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.fileproperties.models.FileMeta;
import com.jrummyapps.android.io.files.LocalFile;

public final class FileMetaResult extends FileEvent {

  public final FileMeta meta;

  public FileMetaResult(LocalFile file, FileMeta meta) {
    super(file);
    this.meta = meta;
  }

}
