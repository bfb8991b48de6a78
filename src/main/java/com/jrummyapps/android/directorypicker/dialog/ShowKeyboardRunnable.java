/*
 * Focuses the folder name field and asks the input method manager to show the soft keyboard for
 * it. The new-folder dialog posts this task to the field from onStart.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

  final NewFolderDialog outer;

  ShowKeyboardRunnable(NewFolderDialog outer) {
    this.outer = outer;
  }

  @Override public void run() {
    outer.folderNameEdit.requestFocus();
    InputMethodManager imm = (InputMethodManager) outer.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(outer.folderNameEdit, InputMethodManager.SHOW_IMPLICIT);
  }
}
