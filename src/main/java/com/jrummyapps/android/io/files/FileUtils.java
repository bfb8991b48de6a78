package com.jrummyapps.android.io.files;

import android.os.Build;
import android.support.v4.provider.DocumentFile;
import android.util.Log;

import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.IOException;

/**
 * Folder creation that also reaches removable and USB volumes.
 */
public class FileUtils {

  /**
   * Makes sure the directory exists: {@link java.io.File#mkdirs()}, else through the Storage Access
   * Framework on a removable or USB volume, else as root.
   *
   * @return true when the directory exists afterwards
   */
  public static boolean ensureDirectory(LocalFile directory) {
    if (directory.isDirectory() || directory.mkdirs()) {
      return true;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        DocumentFile document = DocumentFileAccess.getInstance().getDocumentFile(directory, true, true);
        if (document != null && document.isDirectory()) {
          return true;
        }
      } catch (IOException e) {
        Log.i("FileUtils", "No storage access for '" + directory + "'", e);
      }
    }
    if (ShellFileOps.SU_AVAILABLE) {
      ShellFileOps.mkdirs(directory);
    }
    return directory.isDirectory();
  }

}
