/*
 * Background task that passes a new folder's path to FileUtils.ensureDirectory off the main
 * thread. When that call returns true, it loads the folder into the picker view on the main
 * thread.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.os.AsyncTask;

import com.jrummyapps.android.io.files.FileUtils;
import com.jrummyapps.android.io.files.LocalFile;

class CheckDirectoryTask extends AsyncTask {

  final DirectoryPickerView outer;

  final LocalFile file;

  CheckDirectoryTask(DirectoryPickerView outer, LocalFile file) {
    this.outer = outer;
    this.file = file;
  }

  @Override protected Object doInBackground(Object[] params) {
    return checkExists((LocalFile[]) params);
  }

  @Override protected void onPostExecute(Object result) {
    onCheckResult((Boolean) result);
  }

  /**
   * Only the first argument is checked; the picker passes one folder, the same one stored in file.
   */
  protected Boolean checkExists(LocalFile... params) {
    return FileUtils.ensureDirectory(params[0]);
  }

  protected void onCheckResult(Boolean result) {
    if (result) {
      outer.loadDirectory(file);
    }
  }
}
