/*
 * Cancel handler for the encoding picker that only dismisses, so no encoding change is reported
 * and any clicked row is dropped.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

class EncodingCancelListener implements DialogInterface.OnClickListener {

    final EncodingPickerDialog dialog;

    EncodingCancelListener(EncodingPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
