/*
 * Supplies the text editor's preference resource to the parent class and attaches
 * LauncherToggleListener to the launcher preference.
 */
package com.jrummyapps.texteditor.callback;

import android.os.Bundle;
import android.preference.Preference;

import com.jrummyapps.android.preferences.fragments.AppearanceFragment;
import com.jrummyapps.texteditor.TextEditorPrefIds;

public class TextEditorPreferenceFragment extends AppearanceFragment {

  @Override
  public int getPreferencesResource() {
    return TextEditorPrefIds.prefs_texteditor;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If no preference has this key, findPreference returns null and the next line throws.
    Preference launcherPreference = findPreference("launcher_texteditoractivity");
    launcherPreference.setOnPreferenceClickListener(new LauncherToggleListener(this));
  }

}
