/*
 * Carries the rows ProcessInfoLoader built for one matching process, with the value it passes from
 * process.c as name.
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.fileproperties.models.FileMeta;

import java.util.ArrayList;

public class ProcessInfoResult {

  public final ArrayList<FileMeta> metas;
  public final String name;

  public ProcessInfoResult(ArrayList<FileMeta> metas, String name) {
    this.metas = metas;
    this.name = name;
  }
}
