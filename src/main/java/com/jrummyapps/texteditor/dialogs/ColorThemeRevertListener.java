package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

import com.jrummyapps.texteditor.themes.EditorTheme;
import com.jrummyapps.texteditor.themes.EditorThemes;

/**
 * Click listener for the cancel button which reverts the original theme.
 */
class ColorThemeRevertListener implements DialogInterface.OnClickListener {

    final ColorThemePickerDialog dialog;
    final int originalIndex;

    ColorThemeRevertListener(ColorThemePickerDialog dialog, int originalIndex) {
        this.dialog = dialog;
        this.originalIndex = originalIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // theme picking was cancelled, revert back to
        // the theme which is selected before the dialog is shown
        dialogInterface.dismiss();
        // Compares against the index captured when the dialog was built. If the user ends on the
        // starting theme, nothing is re-applied.
        if (originalIndex >= 0 && dialog.selectedIndex != originalIndex) {
            if (dialog.getActivity() instanceof ColorThemeChangeListener) {
                ((ColorThemeChangeListener) dialog.getActivity()).onColorThemeChanged((EditorTheme) EditorThemes.themes.get(originalIndex));
            }
        }
    }
}
