package com.jrummyapps.texteditor.io;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.texteditor.themes.EditorTheme;
import com.jrummyapps.texteditor.themes.EditorThemes;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Class which facilitates easy access to all editor preferences
 */
public class EditorPreferences extends com.jrummyapps.android.codeeditor.preferences.EditorPreferences {

  /**
   * Volatile is needed for the double-checked locking in getInstance, so other threads never see a
   * partly built instance.
   */
  private static volatile EditorPreferences instance;

  /**
   * Gets a {@link EditorPreferences} instance
   *
   * @return a {@link EditorPreferences} instance
   */
  public static EditorPreferences getInstance() {
    if (instance == null) {
      synchronized (EditorPreferences.class) {
        // The second check inside the lock stops two threads that both passed the first check from
        // creating two instances.
        if (instance == null) {
          instance = new EditorPreferences();
        }
      }
    }
    return instance;
  }

  private EditorPreferences() {
    super(App.getApplication());
  }

  /**
   * Get the current editor theme
   *
   * @return the current editor theme
   */
  public EditorTheme getColorTheme() {
    // Falls back to the default theme's key when no theme has been stored yet.
    String slug = preferences.getString("color_theme", EditorThemes.defaultTheme.getKey());
    return EditorThemes.findTheme(slug);
  }

  /**
   * Set the current editor theme
   *
   * @param colorTheme the editor theme to store
   */
  public void setColorTheme(EditorTheme colorTheme) {
    preferences.edit().putString("color_theme", colorTheme.getKey()).apply();
  }

  /**
   * Gets a set of recently edited files
   *
   * @return a set of recently edited files
   */
  public Set getRecentFiles() {
    // Returns null until a recent file has been stored.
    return preferences.getStringSet("recent_files", null);
  }

  /**
   * Add a file to the recent files list. Besides the given file, at most 15 other existing files
   * from the current list are kept.
   *
   * @param file a file to add to the recent files list.
   */
  public void addRecentFile(LocalFile file) {
    // A fresh set is built and stored instead of editing the set the preferences returned.
    Set<String> files = new HashSet<>();
    files.add(file.path);

    Set currentFiles = getRecentFiles();

    int add = 0;
    if (currentFiles != null) {
      for (Object recentFile : currentFiles) {
        String fileName = (String) recentFile;
        // Skips the new path so it is not counted twice, and drops files no longer on disk.
        if (!file.path.equals(fileName)) {
          if (new File(fileName).exists()) {
            files.add(fileName);
            // Stops after 15 kept entries, so the stored set holds at most 16 paths. Which 15
            // survive follows the set's iteration order, not recency.
            if (++add >= 15) {
              break;
            }
          }
        }
      }
    }

    preferences.edit().putStringSet("recent_files", files).apply();
  }
}
