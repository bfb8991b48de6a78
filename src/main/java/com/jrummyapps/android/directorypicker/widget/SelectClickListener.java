/*
 * Handles a click on the picker's image button by asking the listener to start new-folder entry
 * for the directory now shown.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.view.View;

class SelectClickListener implements View.OnClickListener {

  final DirectoryPickerView outer;

  SelectClickListener(DirectoryPickerView outer) {
    this.outer = outer;
  }

  @Override public void onClick(View v) {
    outer.listener.onNewFolder(outer.currentDirectory);
  }
}
