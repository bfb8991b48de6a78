/*
 * Applies a theme the moment its row is clicked, so the editor previews it before OK or cancel is
 * pressed.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

import com.jrummyapps.texteditor.themes.EditorTheme;
import com.jrummyapps.texteditor.themes.EditorThemes;

/** Click listener for selecting a color theme. */
class ColorThemeSelectListener implements DialogInterface.OnClickListener {

    final ColorThemePickerDialog dialog;

    ColorThemeSelectListener(ColorThemePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Recorded before notifying, so ColorThemeRevertListener can later tell whether the
        // previewed theme differs from the original.
        this.dialog.selectedIndex = which;
        // The row position equals the index in EditorThemes because the dialog built its rows in
        // that order.
        if (this.dialog.getActivity() instanceof ColorThemeChangeListener) {
            ((ColorThemeChangeListener) this.dialog.getActivity()).onColorThemeChanged((EditorTheme) EditorThemes.themes
                    .get(this.dialog.selectedIndex));
        }
    }

}
