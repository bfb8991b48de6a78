/*
 * Handles the OK button of the new-folder dialog. It posts the typed name on the bus as a
 * NewFolderEvent, which the registered DirectoryPickerView handles in its onEvent method.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.content.DialogInterface;

import com.jrummyapps.android.bus.BusRegistrar;

class NewFolderClickListener implements DialogInterface.OnClickListener {

  final NewFolderDialog outer;

  NewFolderClickListener(NewFolderDialog outer) {
    this.outer = outer;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    BusRegistrar.post(new NewFolderEvent(outer.folderNameEdit.getText().toString()));
  }
}
