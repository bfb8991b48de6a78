/*
 * Supplies TextEditorPreferenceFragment for the page whose title resource is the settings string
 * and leaves every other page to MainPreferenceActivity.
 */
package com.jrummyapps.texteditor.activities;

import android.app.Fragment;

import com.jrummyapps.android.preferences.activities.MainPreferenceActivity;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.callback.TextEditorPreferenceFragment;

public class TextEditorSettings extends MainPreferenceActivity {

  @Override protected Fragment createFragment(int titleId) {
    // titleId is first mapped through getTitleRes, then compared with the settings string id.
    int title = getTitleRes(titleId);
    if (title == TextEditorStringIds.settings) {
      return new TextEditorPreferenceFragment();
    } else {
      return super.createFragment(titleId);
    }
  }
}
