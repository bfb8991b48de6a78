/*
 * Records the clicked row in the dialog's selectedIndex; nothing is reported until OK, so cancel
 * leaves the language unchanged.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

/** Click listener for selecting a language in the LanguagePickerDialog. */
class LanguageSelectListener implements DialogInterface.OnClickListener {

    final LanguagePickerDialog dialog;

    LanguageSelectListener(LanguagePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.selectedIndex = which;
    }

}
