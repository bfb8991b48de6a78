/*
 * Handles a tap on the storage-permission snackbar's button. The settings action opens this app's
 * system details screen in a new task. Any other action asks again for write access to external
 * storage, using the same code 87 that the activity's result handler tests for.
 */
package com.jrummyapps.texteditor.shell.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.jrummyapps.texteditor.TextEditorStringIds;

class PermissionSnackbarListener implements View.OnClickListener {

  final ScriptExecutorActivity activity;
  final int action;

  PermissionSnackbarListener(ScriptExecutorActivity activity, int action) {
    this.activity = activity;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    // The action id is also the snackbar button's label, so the label shown decides which branch
    // runs.
    if (action == TextEditorStringIds.settings) {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                 Uri.parse("package:" + activity.getPackageName()));
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    } else {
      ActivityCompat.requestPermissions(activity.getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 87);
    }
  }

}
