/*
 * Opens the tapped directory in the picker view, resolving the ".." row to a real path first.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.view.View;
import android.widget.AdapterView;

import com.jrummyapps.android.io.files.LocalFile;

class FileItemClickListener implements AdapterView.OnItemClickListener {

  final DirectoryPickerView outer;

  FileItemClickListener(DirectoryPickerView outer) {
    this.outer = outer;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    LocalFile parent1 = outer.adapter.getItemAt(position);
    // The ".." entry navigates to the parent of the current directory.
    if (parent1.getName().equals("..")) {
      // The ".." entry is built as a child of the shown directory, so two parent steps are needed.
      // For example, /sdcard/Music/.. goes to /sdcard/Music, then to /sdcard.
      parent1 = parent1.getParentLocalFile().getParentLocalFile();
      // With no parent left, the code falls back to the file system root.
      if (parent1 == null) {
        parent1 = new LocalFile("/");
      }
    }
    outer.loadDirectory(parent1);
  }
}
