package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.jrummyapps.texteditor.TextEditorStringIds;

import java.io.File;

/**
 * Checks the name typed in the SaveAsDialog: an empty name or one holding "/" is refused with an
 * error and a disabled button; a name that exists in the folder labels the button "overwrite".
 */
class SaveAsTextWatcher implements TextWatcher {

  final SaveAsDialog dialog;
  final String folderPath;

  SaveAsTextWatcher(SaveAsDialog dialog, String folderPath) {
    this.dialog = dialog;
    this.folderPath = folderPath;
  }

  /**
   * True for a name that can be created in a folder: not blank, no path separator, not "." or "..".
   */
  static boolean isValidName(String name) {
    String trimmed = name.trim();
    return trimmed.length() > 0 && !trimmed.contains("/") && !trimmed.equals(".")
        && !trimmed.equals("..");
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    String name = editable.toString();
    boolean valid = isValidName(name);
    dialog.editText.setError(valid ? null : dialog.getString(TextEditorStringIds.please_enter_valid_filename));
    if (dialog.getDialog() instanceof AlertDialog) {
      Button button = ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
      if (button != null) {
        button.setEnabled(valid);
        if (valid) {
          boolean exists = new File(folderPath, name.trim()).exists();
          button.setText(exists ? TextEditorStringIds.overwrite : TextEditorStringIds.save);
        }
      }
    }
  }
}
