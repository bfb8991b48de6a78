/*
 * Carries the batch of FileMeta rows AppInfoLoader builds at once: package name and version code,
 * then installed-package details when available.
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.fileproperties.models.FileMeta;
import com.jrummyapps.android.io.files.LocalFile;

import java.util.ArrayList;

public final class FileMetaListResult extends FileEvent {

  public final ArrayList<FileMeta> metas;

  public FileMetaListResult(LocalFile file, ArrayList<FileMeta> metas) {
    super(file);
    this.metas = metas;
  }
}
