package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

class EncodingOkListener implements DialogInterface.OnClickListener {

    final EncodingPickerDialog dialog;
    final String[] encodings;

    EncodingOkListener(EncodingPickerDialog dialog, String[] encodings) {
        this.dialog = dialog;
        this.encodings = encodings;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // encodings has the same order as the dialog rows, so selectedIndex maps straight to a
        // name.
        // Nothing is reported while no row is checked.
        if (dialog.selectedIndex >= 0 && dialog.getActivity() instanceof EncodingChangeListener) {
            ((EncodingChangeListener) dialog.getActivity()).onEncodingChanged(encodings[dialog.selectedIndex]);
        }
        dialogInterface.dismiss();
    }
}
