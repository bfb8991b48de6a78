/*
 * Validates the go-to-line field after every edit, setting an error on the dialog's input layout
 * and enabling OK only for a whole number from 1 to lineLimit.
 */
package com.jrummyapps.texteditor.dialogs;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

import com.jrummyapps.texteditor.TextEditorStringIds;

import java.text.NumberFormat;

/** Watches for text changes on the EditText and performs input validation. */
class LineNumberWatcher implements TextWatcher {

    final GoToLineDialog dialog;
    final int lineLimit;

    LineNumberWatcher(GoToLineDialog dialog, int lineLimit) {
        this.dialog = dialog;
        this.lineLimit = lineLimit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Stays false unless the number is in range, so every other path leaves OK disabled.
        boolean validInput = false;
        String error = null;
        try {
            int line = Integer.parseInt(editable.toString());
            // Example with lineLimit 250: 300 shows the last-line message, 0 or -5 shows no error
            // but keeps OK disabled, and empty text or a lone minus sign fails to parse and asks
            // for a number.
            if (line > lineLimit) {
                error = dialog.getString(TextEditorStringIds.last_line_number_is_s,
                        NumberFormat.getNumberInstance().format(lineLimit));
            } else if (line >= 1) {
                validInput = true;
            }
        } catch (NumberFormatException e) {
            error = dialog.getString(TextEditorStringIds.please_enter_a_number);
        }

        // A null error clears any message left from earlier input.
        dialog.inputLayout.setError(error);

        if (dialog.getDialog() instanceof AlertDialog) {
            ((AlertDialog) dialog.getDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE)
                    .setEnabled(validInput);
        }
    }

}
