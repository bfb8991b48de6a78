package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

/** Stores the index of the encoding that was clicked. */
class EncodingSelectListener implements DialogInterface.OnClickListener {

    final EncodingPickerDialog dialog;

    EncodingSelectListener(EncodingPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only remembers the index. The activity hears nothing until OK is pressed.
        dialog.selectedIndex = i;
    }
}
