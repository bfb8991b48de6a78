/*
 * Asks for a new folder name in an alert dialog and posts it on the bus when OK is pressed. The
 * name field is looked up when the dialog is built and is shared with the text watcher, the OK
 * handler and the keyboard task, so onCreateDialog must run before onStart. The OK button starts
 * enabled only for a valid name, and the keyboard is requested once the dialog starts.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import com.jrummyapps.android.directorypicker.IdRes;
import com.jrummyapps.android.directorypicker.Layouts;
import com.jrummyapps.android.directorypicker.StringRes;
import com.jrummyapps.android.theme.ThemeColors;

public class NewFolderDialog extends DialogFragment {

  TextInputLayout folderNameLayout;
  AppCompatEditText folderNameEdit;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = getActivity().getLayoutInflater().inflate(Layouts.directorypicker__new_folder_dialog, null);
    folderNameLayout = (TextInputLayout) view.findViewById(IdRes.textinputlayout);
    folderNameEdit = (AppCompatEditText) view.findViewById(IdRes.edittext);

    folderNameEdit.setHint(StringRes.please_enter_the_folder_name);
    folderNameEdit.addTextChangedListener(new NewFolderTextWatcher(this));

    return new AlertDialog.Builder(getActivity())
            .setView(view)
            .setTitle(StringRes.new_folder)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, new NewFolderClickListener(this))
            .create();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() instanceof AlertDialog) {
      AlertDialog dialog = (AlertDialog) getDialog();
      // The buttons exist only after the dialog has been shown in super.onStart, so their state
      // and colors are set here rather than in onCreateDialog.
      dialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(isValidName(folderNameEdit.getText().toString()));
      dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(ThemeColors.getPositiveButtonColor());
      dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
    }

    // Posting to the field puts off focusing and showing the keyboard until the field's queued
    // work has run.
    folderNameEdit.post(new ShowKeyboardRunnable(this));
  }

  // A folder name must be non-empty and free of characters that file systems reject.
  final boolean isValidName(String name) {
    // Empty or null input is invalid. For example, "" and "a/b" fail while "Music" passes.
    boolean valid = !TextUtils.isEmpty(name);
    if (valid) {
      for (char c : name.toCharArray()) {
        if (c == '/' || c == 0x000A || c == 0x000D || c == 0x0009 || c == 0x0000
                || c == '\f' || c == '`' || c == '?' || c == '*' || c == '\\'
                || c == '<' || c == '>' || c == '|' || c == '\"' || c == ':') {
          return false;
        }
      }
    }

    return valid;
  }
}
