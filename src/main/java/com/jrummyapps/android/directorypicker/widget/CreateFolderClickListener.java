/*
 * Handles a click on the picker's second button by reporting the directory now shown to the
 * listener as the selected one.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.view.View;

class CreateFolderClickListener implements View.OnClickListener {

  final DirectoryPickerView outer;

  CreateFolderClickListener(DirectoryPickerView outer) {
    this.outer = outer;
  }

  @Override public void onClick(View v) {
    outer.listener.onFileSelected(outer.currentDirectory);
  }
}
