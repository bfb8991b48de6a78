package com.jrummyapps.android.io.files;

import android.os.Build;
import android.support.v4.provider.DocumentFile;
import android.util.Log;

import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.File;
import java.io.IOException;

/**
 * Delete and rename that also reach removable and USB volumes.
 */
public class FileOperations {

  /**
   * Deletes a file: {@link File#delete()}, else through the Storage Access Framework on a removable
   * or USB volume, else as root.
   *
   * @return true when the file is gone
   */
  public static boolean delete(File file) {
    if (file.delete() || !file.exists()) {
      return true;
    }
    DocumentFile document = findDocument(file);
    if (document != null && document.delete()) {
      return true;
    }
    if (ShellFileOps.SU_AVAILABLE && ShellFileOps.delete(file)) {
      return true;
    }
    return !file.exists();
  }

  /**
   * Renames a file within its folder or moves it: {@link File#renameTo(File)}, else through the
   * Storage Access Framework (same folder only) on a removable or USB volume, else as root.
   *
   * @return true when the file now has the new name
   */
  public static boolean rename(File from, File to) {
    if (from.renameTo(to)) {
      return true;
    }
    File fromParent = from.getAbsoluteFile().getParentFile();
    File toParent = to.getAbsoluteFile().getParentFile();
    if (fromParent != null && fromParent.equals(toParent)) {
      DocumentFile document = findDocument(from);
      if (document != null) {
        boolean caseOnly = to.getName().equalsIgnoreCase(from.getName());
        DocumentFile displaced = null;
        if (to.exists() && !caseOnly) {
          displaced = findDocument(to);
          if (displaced != null
              && !displaced.renameTo(to.getName() + "." + System.currentTimeMillis() + ".tmp")) {
            displaced = null;
          }
        }
        if ((caseOnly || !to.exists()) && document.renameTo(to.getName())) {
          if (displaced != null) {
            displaced.delete();
          }
          return true;
        }
        if (displaced != null) {
          displaced.renameTo(to.getName());
        }
      }
    }
    if (ShellFileOps.SU_AVAILABLE && ShellFileOps.move(from, to)) {
      return true;
    }
    return to.exists() && !from.exists();
  }

  private static DocumentFile findDocument(File file) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return null;
    }
    try {
      return DocumentFileAccess.getInstance().getDocumentFile(file, false, false);
    } catch (IOException e) {
      Log.i("FileOperations", "No storage access for '" + file + "'", e);
      return null;
    }
  }

}
