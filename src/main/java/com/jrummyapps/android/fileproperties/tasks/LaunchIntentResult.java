/*
 * Carries AppInfoLoader's launch lookup for a file: launchable is true only when the package is
 * installed, and launchIntent may be null.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.content.Intent;

import com.jrummyapps.android.io.files.LocalFile;

public final class LaunchIntentResult extends FileEvent {

  public final Intent launchIntent;
  public final boolean launchable;

  public LaunchIntentResult(LocalFile file, Intent launchIntent, boolean launchable) {
    super(file);
    this.launchIntent = launchIntent;
    this.launchable = launchable;
  }

}
