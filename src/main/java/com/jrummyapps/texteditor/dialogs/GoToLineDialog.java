/*
 * Asks for a line number between 1 and the last line passed to show, and hands a valid one to the
 * host activity. onCreateDialog inflates the input field, limits its length to the digit count of
 * the last line and attaches LineNumberWatcher. The watcher uses the inputLayout field to show
 * errors and toggles the OK button. onStart disables OK while the field is still empty and opens
 * the keyboard, and GoToLineOkListener parses the text when OK is pressed.
 */
package com.jrummyapps.texteditor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.view.View;

import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.util.KeyboardUtils;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;

public class GoToLineDialog extends DialogFragment {

    /**
     * Shared with LineNumberWatcher, which sets or clears its error text.
     */
    TextInputLayout inputLayout;
    /**
     * Read by GoToLineOkListener to parse the chosen line and by onStart to check for empty input.
     */
    AppCompatEditText editText;

    public static void show(Activity context, int lastLine) {
        GoToLineDialog dialog = new GoToLineDialog();
        Bundle args = new Bundle();
        args.putInt("last_line", lastLine);
        dialog.setArguments(args);
        dialog.show(context.getFragmentManager(), "GoToLineDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 100000 is used only when the arguments carry no last_line.
        int lastLine = getArguments().getInt("last_line", 100000);
        View view = getActivity().getLayoutInflater().inflate(LayoutIds.editor__dialog_line_number, null);
        inputLayout = (TextInputLayout) view.findViewById(ViewIds.textinputlayout);
        editText = (AppCompatEditText) view.findViewById(ViewIds.edittext);

        // The filter limits digit count, not value: with lastLine 250 it allows 3 characters, so
        // 999 can still be typed and is rejected by the watcher.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.toString(lastLine).length())});
        editText.addTextChangedListener(new LineNumberWatcher(this, lastLine));

        return new AlertDialog.Builder(getActivity())
                .setTitle(TextEditorStringIds.go_to_line)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, new GoToLineCancelListener(this))
                .setPositiveButton(android.R.string.ok, new GoToLineOkListener(this))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            // Disabled here while the field is empty because the watcher only runs when the text
            // changes.
            if (editText.length() == 0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPositiveButtonColor());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
        }
        KeyboardUtils.showKeyboard(editText, true);
    }
}
