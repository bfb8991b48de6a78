/*
 * Lets the user pick a programming language from a resource array of names, paired by position
 * with an array of extensions. show passes the current extension, and onCreateDialog checks the
 * first row whose extension matches it, or restores the saved row after recreation.
 * LanguageSelectListener writes each click to selectedIndex and onSaveInstanceState stores it.
 * LanguageOkListener reads it to report both the name and the extension.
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
import com.jrummyapps.texteditor.LanguageArrayIds;
import com.jrummyapps.texteditor.TextEditorStringIds;

/** Dialog which lets the user pick a programming language. */
public class LanguagePickerDialog extends DialogFragment {

    /**
     * Starts at 0, not -1, so when no extension matches, the first language is checked and OK
     * reports it.
     */
    int selectedIndex;

    public static void show(Activity context, String extension) {
        LanguagePickerDialog dialog = new LanguagePickerDialog();

        Bundle args = new Bundle();
        args.putString("extension", extension);
        dialog.setArguments(args);

        dialog.show(context.getFragmentManager(), "LanguagePickerDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] languages = getResources().getStringArray(LanguageArrayIds.programming_languages);
        String[] ext = getResources().getStringArray(LanguageArrayIds.programming_languages_extensions);
        String extension = getArguments().getString("extension");

        if (savedInstanceState == null) {
            for (int i = 0; i < ext.length; i++) {
                if (TextUtils.equals(extension, ext[i])) {
                    selectedIndex = i;
                    // Stopping here keeps the first match if an extension appears more than once.
                    break;
                }
            }
        } else {
            selectedIndex = savedInstanceState.getInt("which", selectedIndex);
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(TextEditorStringIds.language)
                .setSingleChoiceItems(languages, selectedIndex, new LanguageSelectListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new LanguageOkListener(this, languages, ext))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPositiveButtonColor());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("which", selectedIndex);
    }
}
