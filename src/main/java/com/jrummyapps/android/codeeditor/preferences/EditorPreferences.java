/*
 * Reads and writes code editor settings in a private SharedPreferences file, one key per setting;
 * each getter returns a fixed default until its setter has stored a value.
 */
package com.jrummyapps.android.codeeditor.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class EditorPreferences {

  protected final SharedPreferences preferences;

  public EditorPreferences(Context context) {
    // Every instance opens the same named file, so values written through one instance are read by
    // any other.
    preferences = context.getSharedPreferences("bamboo_editor_preferences", Context.MODE_PRIVATE);
  }

  public boolean isLineNumbersEnabled() {
    return preferences.getBoolean("line_numbers", true);
  }

  public void setLineNumbersEnabled(boolean enabled) {
    // apply() updates memory at once and writes to disk in the background, so a getter called
    // right after already sees the new value.
    preferences.edit().putBoolean("line_numbers", enabled).apply();
  }

  public boolean isLineWrapEnabled() {
    return preferences.getBoolean("line_wrap", true);
  }

  public void setLineWrapEnabled(boolean enabled) {
    preferences.edit().putBoolean("line_wrap", enabled).apply();
  }

  public boolean isSyntaxHighlightEnabled() {
    return preferences.getBoolean("syntax_highlight", true);
  }

  public void setSyntaxHighlightEnabled(boolean enabled) {
    preferences.edit().putBoolean("syntax_highlight", enabled).apply();
  }

  public int getTextSize() {
    return preferences.getInt("text_size", 16);
  }

  public void setTextSize(int size) {
    preferences.edit().putInt("text_size", size).apply();
  }

  public int getWebViewTextSize() {
    return preferences.getInt("webview_text_size", 11);
  }

  public void setWebViewTextSize(int size) {
    preferences.edit().putInt("webview_text_size", size).apply();
  }

  public String getFontFamily() {
    return preferences.getString("font_family", "sans-serif");
  }

  /**
   * Reads the same font_family key as getFontFamily but lets the caller pick the fallback; a
   * stored family wins over either default.
   */
  public String getFontFamilyOrDefault(String defaultFamily) {
    return preferences.getString("font_family", defaultFamily);
  }

  public void setFontFamily(String family) {
    preferences.edit().putString("font_family", family).apply();
  }
}
