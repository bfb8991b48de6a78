/*
 * Handles clicks on the launcher preference. It reads the stored boolean for the preference's key,
 * enables or disables the LauncherActivity component to match, asks every home app found to
 * restart, then shows a toast prompting a launcher restart.
 */
package com.jrummyapps.texteditor.callback;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.Preference;

import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.toast.ToastUtils;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.activities.LauncherActivity;

import java.util.List;

class LauncherToggleListener implements Preference.OnPreferenceClickListener {

  final TextEditorPreferenceFragment owner;

  LauncherToggleListener(TextEditorPreferenceFragment owner) {
    this.owner = owner;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // The value stored under the preference's own key decides the state. It is true when unset,
    // as the launcher entry is declared enabled.
    boolean enabled = PreferenceStore.getInstance().getBoolean(preference.getKey(), true);
    PackageManager packageManager = owner.getActivity().getPackageManager();
    // DONT_KILL_APP keeps this app's process running through the component change.
    packageManager.setComponentEnabledSetting(
        new ComponentName(owner.getActivity(), LauncherActivity.class),
        enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP);
    // Each activity answering the home intent has its package passed to restartPackage. Any
    // exception ends the loop and is ignored, and the toast below still shows.
    try {
      Intent i = new Intent(Intent.ACTION_MAIN);
      i.addCategory(Intent.CATEGORY_HOME);
      ActivityManager am = (ActivityManager) owner.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
      List<ResolveInfo> homes = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
      for (ResolveInfo info : homes) {
        String packageName = info.activityInfo.packageName;
        am.restartPackage(packageName);
      }
    } catch (Exception ignored) {
    }
    ToastUtils.show(TextEditorStringIds.prompt_restart_home_launcher);
    // Returning true marks the click as handled.
    return true;
  }

}
