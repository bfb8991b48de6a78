package com.jrummyapps.android.base;

import android.content.res.Resources;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.testing.BetaTester;
import com.jrummyapps.android.theme.ThemedResources;

/**
 * Offering some base functionality for the application.
 */
public class BaseApp extends App {

  private ThemedResources resourceManager;

  public static boolean isBetaBuild() {
    return BetaTester.getInstance().isBetaEnabled();
  }

  @Override public void onCreate() {
    super.onCreate();
    b.a.a.a.f.a(this, new com.a.a.a_2(), new com.a.a.a.a_2());
    com.a.a.a_2.a("IS_BETA_BUILD", isBetaBuild());

    // Application.onCreate runs once per process start, so this counts process starts.
    PreferenceStore.getInstance().increment("pref_num_times_launched_app");
  }

  @Override public Resources getResources() {
    // Until hasInstance is true, the plain resources are returned and nothing is kept, so the
    // check repeats on later calls.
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
    // Only these four levels call ThemedResources.trimMemory; every other level is ignored.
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
