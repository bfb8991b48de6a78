/*
 * Sets up the application process. On creation it runs two initialisation calls, records whether
 * the beta flag is on, counts launches in the preference store, and installs a Picasso singleton
 * that can load package icons and media thumbnails. Once hasInstance() reports true, it also wraps
 * the process resources in a ThemedResources. When the system reports memory pressure while the
 * app is running, it asks ThemedResources to trim its memory.
 */
package com.jrummyapps.android.base;

import android.content.res.Resources;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.media.AudioVideoRequestHandler;
import com.jrummyapps.android.media.PackageRequestHandler;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.testing.BetaTester;
import com.jrummyapps.android.theme.ThemedResources;
import com.squareup.picasso.Picasso;

/**
 * Offering some base functionality for the application.
 */
public class BaseApp extends App {

  /**
   * Created on the first getResources() call made after hasInstance() is true, and null until
   * then.
   */
  private ThemedResources resourceManager;

  public static boolean isBetaBuild() {
    return BetaTester.getInstance().isBetaEnabled();
  }

  @Override public void onCreate() {
    super.onCreate();
    b.a.a.a.f.a(this, new com.a.a.a_2(), new com.a.a.a.a_2());
    com.a.a.a_2.a("IS_BETA_BUILD", isBetaBuild());

    // Application.onCreate runs once per process, so this counts process starts, not activity
    // launches.
    PreferenceStore.getInstance().increment("pref_num_times_launched_app");

    registerPicassoHandlers();
  }

  /**
   * Lets Picasso.with(context) load app icons ("packagename:", "componentname:", apk files) and
   * audio/video thumbnails.
   */
  private void registerPicassoHandlers() {
    Picasso picasso = new Picasso.Builder(this)
        .addRequestHandler(new PackageRequestHandler(this))
        .addRequestHandler(new AudioVideoRequestHandler())
        .build();
    try {
      // Picasso accepts only one singleton per process and throws IllegalStateException on a
      // second call.
      Picasso.setSingletonInstance(picasso);
    } catch (IllegalStateException e) {
      // a singleton already exists: an earlier Application object in this process set it
      picasso.shutdown();
    }
  }

  @Override public Resources getResources() {
    // Before hasInstance() is true, the plain superclass resources are returned and nothing is
    // cached, so a later call tries again to build the wrapper.
    if (resourceManager == null) {
      if (hasInstance()) {
        resourceManager = new ThemedResources(getBaseResources());
      } else {
        return super.getResources();
      }
    }

    return resourceManager;
  }

  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // Only the four running and complete levels trim; other levels, such as TRIM_MEMORY_UI_HIDDEN,
    // fall to default and do nothing.
    switch (level) {
      case TRIM_MEMORY_RUNNING_MODERATE:
        ThemedResources.trimMemory();
        break;
      case TRIM_MEMORY_RUNNING_LOW:
        ThemedResources.trimMemory();
        break;
      case TRIM_MEMORY_RUNNING_CRITICAL:
        ThemedResources.trimMemory();
        break;
      case TRIM_MEMORY_COMPLETE:
        ThemedResources.trimMemory();
        break;
      default:
        break;
    }
  }
}
