package com.jrummyapps.texteditor.io;

import android.os.AsyncTask;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.common.FileUtils;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.permissions.FilePermission;
import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.File;
import java.io.IOException;

/**
 * Background task that writes text to a file, falling back to root when the normal write fails.
 */
public class FileSaveTask extends AsyncTask<Void, Void, Boolean> {

  public final LocalFile file;
  public final String content;
  public final String charset;

  public Boolean result;
  public Throwable error;
  public boolean asRoot;

  public FileSaveTask(LocalFile file, String content, String charset) {
    this.file = file;
    this.content = content;
    this.charset = charset;
  }

  public FileSaveTask setAsRoot(boolean saveAsRoot) {
    this.asRoot = saveAsRoot;
    return this;
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    return saveInBackground(params);
  }

  @Override
  protected void onPostExecute(Boolean savedSuccessfully) {
    deliverResult(savedSuccessfully);
  }

  /**
   * Returns true on success. error holds the last failure and is cleared once a write succeeds.
   */
  protected Boolean saveInBackground(Void... params) {
    boolean result;
    try {
      FileUtils.write(file, content, charset);
      error = null;
      result = true;
    }
    catch (IOException e) {
      error = e;
      if (ShellFileOps.isSuAvailable()) {
        // write to a temporary file first, then move or copy it into place as root
        File tmp = new File(App.getApplication().getFilesDir(), file.name + ".tmp");
        // Read before the temp file replaces the target, so the target's own mode and owner are
        // kept.
        FilePermission filePermission = file.getFilePermission();
        try {
          FileUtils.write(tmp, content, charset);

          try {
            // The copy is tried only when the move fails.
            if (ShellFileOps.move(tmp, file) || ShellFileOps.copy(tmp, file)) {
              // The target's earlier permissions and owner are reapplied through the shell.
              if (filePermission != null) {
                File[] files = {file};
                ShellFileOps.chmod(filePermission.octalString, files);
                ShellFileOps.chown(filePermission.uid, filePermission.gid, files);
              }
              result = true;
              error = null;
            }
            else {
              result = false;
            }
          }
          finally {
            // Deleted whatever the outcome; after a successful move nothing is left to delete.
            tmp.delete();
          }
        }
        catch (IOException e1) {
          error = e1;
          result = false;
        }
      }
      else {
        result = false;
      }
    }
    return result;
  }

  protected void deliverResult(Boolean result) {
    this.result = result;
    // The task itself is the event; receivers read result and error from it.
    BusRegistrar.post(this);
  }
}
