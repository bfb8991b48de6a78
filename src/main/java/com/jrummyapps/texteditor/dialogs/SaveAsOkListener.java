/*
 * Builds the target file from the folder and the trimmed typed name when the save button is
 * clicked, and hands it to the host activity.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

import com.jrummyapps.android.util.KeyboardUtils;

import java.io.File;

class SaveAsOkListener implements DialogInterface.OnClickListener {

    final SaveAsDialog dialog;
    /**
     * Holds the folder path SaveAsDialog passes in, not a file name; it becomes the parent of the
     * new File.
     */
    final String fileName;

    SaveAsOkListener(SaveAsDialog dialog, String fileName) {
        this.dialog = dialog;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        KeyboardUtils.hideKeyboard(dialog.editText);
        dialogInterface.dismiss();
        // Trimming drops surrounding spaces, so " a.txt " is saved as a.txt.
        String fn = dialog.editText.getText().toString().trim();
        File newFile = new File(fileName, fn);
        if (dialog.getActivity() instanceof SaveAsListener) {
            ((SaveAsListener) dialog.getActivity()).onFileSaved(newFile);
        }
    }
}
