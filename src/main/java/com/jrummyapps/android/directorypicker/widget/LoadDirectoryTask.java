/*
 * Loads a directory's subfolders off the main thread and shows them in the picker view.
 * onPreExecute saves the scroll position of the directory being left and hides the list. loadFiles
 * sets the view's currentDirectory, keeps only subdirectories, sorts them and adds a ".." entry.
 * onDirectoryLoaded sets the title and items, then posts ScrollRestoreRunnable, which shows the
 * list again.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.os.AsyncTask;
import android.view.View;

import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.permissions.StoragePermissionHelper;
import com.jrummyapps.android.io.sort.FileSorter;
import com.jrummyapps.android.io.storage.StorageEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadDirectoryTask extends AsyncTask {

  final DirectoryPickerView outer;

  LoadDirectoryTask(DirectoryPickerView outer) {
    this.outer = outer;
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return loadFiles((LocalFile[]) params);
  }

  @Override
  protected void onPostExecute(Object result) {
    onDirectoryLoaded((List) result);
  }

  @Override
  protected void onPreExecute() {
    // Nothing is saved on the first load, when no directory is shown yet.
    if (outer.currentDirectory != null) {
      int scrollTop = 0;
      // The top offset is read only when more than one row is laid out; otherwise it stays 0.
      if (outer.listView.getChildCount() > 1) {
        scrollTop = outer.listView.getChildAt(0).getTop();
      }
      outer.scrollPositions.put(outer.currentDirectory.path, new Integer[]{outer.listView.getFirstVisiblePosition(), scrollTop});
      outer.listView.setVisibility(View.INVISIBLE);
    }
  }

  protected List loadFiles(LocalFile... params) {
    outer.currentDirectory = params[0];
    // A copy of the target is listed. If it lies on or under primary storage, write permission is
    // requested first.
    LocalFile directory = new LocalFile(outer.currentDirectory);
    if (StorageEnvironment.isPrimaryStorage(directory) || StorageEnvironment.isUnderPrimaryStorage(directory)) {
      StoragePermissionHelper.getInstance().requestWritePermission(null);
    }
    List<File> files = new ArrayList<File>();
    LocalFile[] listFiles = directory.listLocalFiles();
    // A null listing yields no folders, leaving at most the ".." entry.
    if (listFiles != null) {
      for (LocalFile file : listFiles) {
        if (file.isDirectory()) {
          files.add(file);
        }
      }
    }

    FileSorter.sort(files, 0, true);
    // The ".." row goes first after sorting and is left out at the root, which has no parent.
    if (directory.getParent() != null) {
      files.add(0, new LocalFile(directory, ".."));
    }
    return files;
  }

  protected void onDirectoryLoaded(List files) {
    outer.titleView.setText(buildTitle());
    outer.adapter.setItems(files);

    outer.listView.post(new ScrollRestoreRunnable(this));
  }

  // Shows a storage root by its label instead of its absolute path.
  String buildTitle() {
    String title = outer.currentDirectory.getAbsolutePath();
    if (StorageEnvironment.isPrimaryStorage(outer.currentDirectory) ||
            StorageEnvironment.isRemovableStorageRoot(outer.currentDirectory) ||
            StorageEnvironment.isUsbStorageRoot(outer.currentDirectory)) {
      title = StorageEnvironment.getStorageLabel(outer.currentDirectory);
    } else {
      // For a path under primary storage, the code walks up to the primary root and swaps that
      // prefix for its label. So /storage/emulated/0/Download becomes the label followed by
      // /Download.
      if (StorageEnvironment.isUnderPrimaryStorage(outer.currentDirectory)) {
        File file = outer.currentDirectory.getParentLocalFile();
        while (file != null) {
          if (StorageEnvironment.isPrimaryStorage(file)) {
            String path = file.getAbsolutePath();
            String label = StorageEnvironment.getStorageLabel(file);
            return title.replace(path, label);
          }
          file = file.getParentFile();
        }
      }
      // The removable and USB cases use the same parent walk; a path that matches none of them
      // keeps its absolute form.
      if (StorageEnvironment.isOnRemovableOrUsb(outer.currentDirectory)) {
        File file = outer.currentDirectory.getParentLocalFile();
        while (file != null) {
          if (StorageEnvironment.isRemovableStorageRoot(file)) {
            String path = file.getAbsolutePath();
            String label = StorageEnvironment.getStorageLabel(file);
            return title.replace(path, label);
          }
          file = file.getParentFile();
        }
      }
      if (StorageEnvironment.isUnderUsb(outer.currentDirectory)) {
        File file = outer.currentDirectory.getParentLocalFile();
        while (file != null) {
          if (StorageEnvironment.isUsbStorageRoot(file)) {
            String path = file.getAbsolutePath();
            String label = StorageEnvironment.getStorageLabel(file);
            return title.replace(path, label);
          }
          file = file.getParentFile();
        }
      }
    }

    return title;
  }
}
