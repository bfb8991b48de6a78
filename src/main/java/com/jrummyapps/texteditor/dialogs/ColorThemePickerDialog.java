/*
 * Shows a single-choice list of every theme in EditorThemes and lets the host activity preview
 * each clicked row live. show puts the current theme key into the arguments, and onCreateDialog
 * matches that key against each theme's key to find the row to check. It also stores that row so
 * ColorThemeRevertListener can restore it on cancel. ColorThemeSelectListener writes selectedIndex
 * on each click, the cancel listener compares it with the original, and OK only dismisses, so the
 * last previewed theme stays. onStart recolors the buttons once the dialog exists.
 */
package com.jrummyapps.texteditor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.themes.EditorTheme;
import com.jrummyapps.texteditor.themes.EditorThemes;

public class ColorThemePickerDialog extends DialogFragment {

    /**
     * -1 means no theme matched the key, so no row is checked and cancel has nothing to revert to.
     */
    int selectedIndex = -1;

    public static void show(Activity context, String themeKey) {
        ColorThemePickerDialog dialog = new ColorThemePickerDialog();
        Bundle args = new Bundle();
        args.putString("theme_id", themeKey);
        dialog.setArguments(args);
        dialog.show(context.getFragmentManager(), "ColorThemePickerDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String key = getArguments().getString("theme_id");

        int count = EditorThemes.themes.size();
        String[] themeNames = new String[count];

        for (int i = 0; i < count; i++) {
            EditorTheme currentTheme = (EditorTheme) EditorThemes.themes.get(i);
            themeNames[i] = currentTheme.getLabel();
            if (TextUtils.equals(currentTheme.getKey(), key)) {
                selectedIndex = i;
            }
        }

        // preserve the theme which is currently selected before the dialog is shown
        final int originalTheme = selectedIndex;

        return new AlertDialog.Builder(getActivity())
                .setTitle(TextEditorStringIds.themes)
                .setSingleChoiceItems(themeNames, selectedIndex, new ColorThemeSelectListener(this))
                .setNegativeButton(android.R.string.cancel, new ColorThemeRevertListener(this, originalTheme))
                .setPositiveButton(android.R.string.ok, new ColorThemeOkListener(this))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // AlertDialog only creates its buttons once it is shown, which is why the tinting happens
        // here and not in onCreateDialog.
        if (getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPositiveButtonColor());
        }
    }

}
