/*
 * Carries AppInfoLoader's permission list, already filtered to labelled and described entries,
 * sorted by label and grouped dangerous, signature, then normal.
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.fileproperties.models.AppPermission;
import com.jrummyapps.android.io.files.LocalFile;

import java.util.ArrayList;

public class PermissionListResult extends FileEvent {

  public final ArrayList<AppPermission> permissions;

  public PermissionListResult(LocalFile file, ArrayList<AppPermission> permissions) {
    super(file);
    this.permissions = permissions;
  }
}
