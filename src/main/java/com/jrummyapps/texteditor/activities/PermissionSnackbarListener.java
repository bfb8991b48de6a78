/*
 * Handles the action button on the storage permission snackbar. The settings action opens this
 * app's system details screen. Any other action asks again for WRITE_EXTERNAL_STORAGE with request
 * code 87, which TextEditorActivity.onRequestPermissionsResult handles.
 */
package com.jrummyapps.texteditor.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.jrummyapps.texteditor.TextEditorStringIds;

class PermissionSnackbarListener implements View.OnClickListener {

  /**
   * String resource id that serves as the snackbar button label; only the settings id is treated
   * differently.
   */
  final int action;
  final TextEditorActivity activity;

  PermissionSnackbarListener(TextEditorActivity activity, int action) {
    this.activity = activity;
    this.action = action;
  }

  @Override public void onClick(View v) {
    if (action == TextEditorStringIds.settings) {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
      intent.addCategory("android.intent.category.DEFAULT");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    } else {
      ActivityCompat.requestPermissions(activity.getActivity(), new String[] {
          Manifest.permission.WRITE_EXTERNAL_STORAGE
      }, 87);
    }
  }
}
