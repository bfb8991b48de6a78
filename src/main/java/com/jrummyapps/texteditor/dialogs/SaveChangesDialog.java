package com.jrummyapps.texteditor.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.a.s;
import android.support.v7.a.t;

import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.texteditor.TextEditorStringIds;

/** Dialog which asks the user to whether or not to save changes to the current file. */
public class SaveChangesDialog extends DialogFragment {

    /**
     * Offers three choices. No and Yes are reported through SaveChangesListener, and Cancel only
     * closes.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new t(getActivity())
                .a(TextEditorStringIds.save_changes)
                .b(TextEditorStringIds.do_you_want_to_save_the_changes_to_this_file)
                .b(TextEditorStringIds.no, new SaveChangesNoListener(this))
                .c(android.R.string.cancel, new SaveChangesCancelListener(this))
                .a(TextEditorStringIds.yes, new SaveChangesYesListener(this))
                .b();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof s) {
            s dialog = (s) getDialog();
            // Cancel (neutral) and No (negative) share the negative color. Yes uses the positive
            // color.
            dialog.a(DialogInterface.BUTTON_NEUTRAL).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
            dialog.a(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
            dialog.a(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPositiveButtonColor());
        }
    }
}
