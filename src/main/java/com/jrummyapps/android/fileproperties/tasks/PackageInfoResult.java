/*
 * Carries the PackageInfo that AppInfoLoader read from the apk file, posted before any other stage
 * of its run.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.content.pm.PackageInfo;

import com.jrummyapps.android.io.files.LocalFile;

public final class PackageInfoResult extends FileEvent {

  public final PackageInfo packageInfo;

  public PackageInfoResult(LocalFile file, PackageInfo packageInfo) {
    super(file);
    this.packageInfo = packageInfo;
  }

}
