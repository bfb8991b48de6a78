/*
 * Wraps one SharedPreferences file and an optional key transformer, passing every key through
 * transformKey before each read or write. getInstance lazily builds a process-wide store with the
 * builder defaults: a file named after the package plus _preferences, opened in private mode. Each
 * put is a single-entry edit saved with apply, which does not wait for the disk write.
 */
package com.jrummyapps.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jrummyapps.android.application.App;

/**
 * Used to store basic data types (String, boolean, int) via {@link SharedPreferences}.
 *
 * @see PreferenceStoreBuilder
 */
public class PreferenceStore {

  /**
   * volatile makes the fully built store visible to other threads once assigned, which the
   * unlocked null check relies on.
   */
  private static volatile PreferenceStore instance;

  /**
   * Checks outside and again inside the class lock, so concurrent first calls build one store and
   * later calls skip locking.
   */
  public static PreferenceStore getInstance() {
    if (instance == null) {
      synchronized (PreferenceStore.class) {
        if (instance == null) {
          instance = new PreferenceStoreBuilder(App.getApplication()).build();
        }
      }
    }
    return instance;
  }

  /**
   * Get the default name for this application's {@link SharedPreferences}.
   */
  public static String getPreferencesName(Context context) {
    // For a package named a.b this yields a.b_preferences.
    return context.getPackageName() + "_preferences";
  }

  public static int getDefaultMode() {
    return Context.MODE_PRIVATE;
  }

  protected final SharedPreferences prefs;
  protected final KeyTransformer keyTransformer;

  public PreferenceStore(PreferenceStoreBuilder builder) {
    this(builder.getPreferences(), builder.getKeyTransformer());
  }

  public PreferenceStore(SharedPreferences prefs, KeyTransformer keyTransformer) {
    this.prefs = prefs;
    this.keyTransformer = keyTransformer;
  }

  public String transformKey(String key) {
    return keyTransformer != null ? keyTransformer.transform(key) : key;
  }

  public String getString(String key) {
    return prefs.getString(transformKey(key), null);
  }

  public String getString(String key, String defaultValue) {
    return prefs.getString(transformKey(key), defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(transformKey(key), defaultValue);
  }

  public int getInt(String key, int defaultValue) {
    return prefs.getInt(transformKey(key), defaultValue);
  }

  public void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(transformKey(key), value).apply();
  }

  public void putInt(String key, int value) {
    prefs.edit().putInt(transformKey(key), value).apply();
  }

  public void putString(String key, String value) {
    prefs.edit().putString(transformKey(key), value).apply();
  }

  public int increment(String key) {
    return incrementBy(key, 1);
  }

  /**
   * Reads with default 0 and writes back, both through the transformed key, so a missing key
   * becomes by: incrementBy(k, 5) stores and returns 5. int addition wraps, so Integer.MAX_VALUE
   * plus 1 gives Integer.MIN_VALUE.
   */
  public int incrementBy(String key, int by) {
    int current = getInt(key, 0);
    int newValue = current + by;
    putInt(key, newValue);
    return newValue;
  }
}
