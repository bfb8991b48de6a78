package com.jrummyapps.android.directorypicker.dialog;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import com.jrummyapps.android.directorypicker.StringRes;

/**
 * Enables the OK button of the NewFolderDialog only for a valid folder name, and shows an error
 * for an invalid one.
 */
class NewFolderTextWatcher implements TextWatcher {

  final NewFolderDialog dialog;

  NewFolderTextWatcher(NewFolderDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable editable) {
    boolean valid = dialog.isValidName(editable.toString());
    dialog.folderNameLayout.setError(valid ? null : dialog.getString(StringRes.please_enter_valid_filename));
    if (dialog.getDialog() instanceof AlertDialog) {
      ((AlertDialog) dialog.getDialog()).getButton(Dialog.BUTTON_POSITIVE).setEnabled(valid);
    }
  }
}
