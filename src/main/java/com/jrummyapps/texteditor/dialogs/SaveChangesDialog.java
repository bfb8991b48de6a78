/*
 * Asks whether to save changes using three buttons. Yes and no report true or false to the host
 * activity through SaveChangesListener. Cancel only dismisses and reports nothing. onStart tints
 * cancel and no with the negative color and yes with the positive color, once the buttons exist.
 */
package com.jrummyapps.texteditor.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.texteditor.TextEditorStringIds;

/** Dialog which asks the user to whether or not to save changes to the current file. */
public class SaveChangesDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(TextEditorStringIds.save_changes)
                .setMessage(TextEditorStringIds.do_you_want_to_save_the_changes_to_this_file)
                .setNegativeButton(TextEditorStringIds.no, new SaveChangesNoListener(this))
                .setNeutralButton(android.R.string.cancel, new SaveChangesCancelListener(this))
                .setPositiveButton(TextEditorStringIds.yes, new SaveChangesYesListener(this))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            // The neutral cancel button shares the negative color with no.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPositiveButtonColor());
        }
    }
}
