package com.jrummyapps.android.labels;

import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.jrummyapps.android.application.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels of resolved activities, loaded once per component and kept for the process.
 */
public class AppLabelCache {

  private static volatile AppLabelCache instance;

  public static AppLabelCache getInstance() {
    if (instance == null) {
      synchronized (AppLabelCache.class) {
        if (instance == null) {
          instance = new AppLabelCache();
        }
      }
    }
    return instance;
  }

  private final Map<String, String> labels = new HashMap<>();

  /** The activity's label as the launcher shows it; the class name if it has none. */
  public synchronized String getLabel(ResolveInfo info) {
    ComponentInfo component = info.activityInfo != null ? info.activityInfo : info.serviceInfo;
    String key = component.packageName + "/" + component.name;
    String label = labels.get(key);
    if (label == null) {
      PackageManager pm = App.getApplication().getPackageManager();
      CharSequence loaded = info.loadLabel(pm);
      label = loaded == null ? component.name : loaded.toString();
      labels.put(key, label);
    }
    return label;
  }
}
