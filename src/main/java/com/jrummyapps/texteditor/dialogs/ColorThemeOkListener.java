/*
 * Handles the theme picker's OK button by only dismissing, since each row click already applied
 * its theme through ColorThemeSelectListener.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

class ColorThemeOkListener implements DialogInterface.OnClickListener {

    final ColorThemePickerDialog dialog;

    ColorThemeOkListener(ColorThemePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
