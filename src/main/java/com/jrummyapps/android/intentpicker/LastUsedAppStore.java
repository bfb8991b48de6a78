package com.jrummyapps.android.intentpicker;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.io.common.FileUtils;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.prefs.PreferenceStoreBuilder;

import java.io.File;

/** Stores the last state of where a file was last opened, shared, etc... */
public class LastUsedAppStore {

  /**
   * Created lazily by getInstance from App.getApplication().
   */
  private static LastUsedAppStore instance = null;
  private final PreferenceStore prefs;

  public static LastUsedAppStore getInstance() {
    if (instance == null) {
      synchronized (LastUsedAppStore.class) {
        if (instance == null) {
          instance = new LastUsedAppStore(App.getApplication());
        }
      }
    }
    return instance;
  }

  private LastUsedAppStore(Context context) {
    // Every key is kept in the preferences file named "app_defaults".
    prefs = new PreferenceStoreBuilder(context).setPreferencesName("app_defaults").build();
  }

  /** Generate the key for the preference store */
  public String getFileKey(File file) {
    // Files with the same extension share one key, so a choice made for "a.pdf" also applies to
    // "b.pdf".
    String fileKey = FileUtils.getExtension(file);

    // With no extension the full path is the key, so such files are remembered one by one.
    if (TextUtils.isEmpty(fileKey)) {
      fileKey = file.getAbsolutePath();
    }

    return fileKey;
  }

  /** Sets the app to use when the file is opened */
  public void setLastUsedWith(File file, ComponentName app) {
    // Stored as "package:class"; the getters split on the colon to rebuild the ComponentName.
    String appString = app.getPackageName() + ":" + app.getClassName();
    prefs.putString(getFileKey(file), appString);
  }

  /** Sets the last open app used */
  public void setLastOpenedWith(File file, ComponentName app) {
    // The prefix keeps this entry apart from the setLastUsedWith and share entries for the same
    // file key, e.g. "last_opened_with:pdf".
    String key = String.format("last_opened_with:%s", getFileKey(file));
    String appString = app.getPackageName() + ":" + app.getClassName();
    prefs.putString(key, appString);
  }

  /** Gets the last open app used */
  public ComponentName getLastOpenedWith(File file) {
    // Returns null when nothing was stored or the stored value has no colon.
    ComponentName componentName = null;
    String key = String.format("last_opened_with:%s", getFileKey(file));
    String appString = prefs.getString(key);
    if (!TextUtils.isEmpty(appString) && appString.contains(":")) {
      String[] parts = appString.split(":");
      componentName = new ComponentName(parts[0], parts[1]);
    }
    return componentName;
  }

  /** Sets the app to use when sharing */
  public void setLastSharedUsing(File file, ComponentName app) {
    String key = String.format("last_shared_using:%s", getFileKey(file));
    String appString = app.getPackageName() + ":" + app.getClassName();
    prefs.putString(key, appString);
  }

  /** Gets the app to use when sharing */
  public ComponentName getLastSharedUsing(File file) {
    ComponentName componentName = null;
    String key = String.format("last_shared_using:%s", getFileKey(file));
    String appString = prefs.getString(key);
    if (!TextUtils.isEmpty(appString) && appString.contains(":")) {
      String[] parts = appString.split(":");
      componentName = new ComponentName(parts[0], parts[1]);
    }
    return componentName;
  }

}
