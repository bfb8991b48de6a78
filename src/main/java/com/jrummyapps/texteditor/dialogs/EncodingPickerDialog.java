/*
 * Lists every installed charset that can encode, by canonical name in the order of
 * Charset.availableCharsets, and checks the row matching the current encoding. The incoming name
 * is normalized first so that an alias still finds its row. EncodingSelectListener stores each
 * clicked row in selectedIndex, and onSaveInstanceState keeps it across recreation.
 * EncodingOkListener maps it back through the same names array to report the choice, and cancel
 * discards it.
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

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Dialog for picking a character encoding. */
public class EncodingPickerDialog extends DialogFragment {

    /**
     * -1 means no row is checked; it stays so when the encoding is null, unknown or cannot encode,
     * and OK then reports nothing.
     */
    int selectedIndex = -1;

    public static void show(Activity context, String encoding) {
        EncodingPickerDialog dialog = new EncodingPickerDialog();

        Bundle args = new Bundle();
        args.putString("encoding", encoding);
        dialog.setArguments(args);

        dialog.show(context.getFragmentManager(), "EncodingPickerDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String encoding = getArguments().getString("encoding");
        // The detector may name a charset by an alias or in other case ("WINDOWS-1252"); the
        // canonical name is what the list holds.
        try {
            // Charset.forName throws unchecked exceptions for null, illegal or unsupported names;
            // the raw string is then kept and simply matches no row.
            encoding = Charset.forName(encoding).name();
        } catch (RuntimeException ignored) {
        }

        List<String> items = new ArrayList<>();


        Set<Map.Entry<String, Charset>> charsets = Charset.availableCharsets().entrySet();
        Iterator<Map.Entry<String, Charset>> iterator = charsets.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Charset> charset = iterator.next();
            // Decode-only charsets are skipped, so row positions count only the encodable charsets
            // and not every map entry.
            if (charset.getValue().canEncode()) {
                String name = charset.getKey();
                items.add(name);

                // The match is against the canonical name.
                if (TextUtils.equals(encoding, name)) {
                    // position within the encodable charsets shown in the dialog
                    selectedIndex = items.size() - 1;
                }
            }
        }

        String[] encodings = items.toArray(new String[items.size()]);

        // A saved row takes priority over the argument match, so a row clicked before recreation
        // stays checked.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("index", selectedIndex);
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(TextEditorStringIds.encoding)
                .setSingleChoiceItems(encodings, selectedIndex, new EncodingSelectListener(this))
                .setNegativeButton(android.R.string.cancel, new EncodingCancelListener(this))
                .setPositiveButton(android.R.string.ok, new EncodingOkListener(this, encodings))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons exist only after the dialog is shown, so they are tinted here.
        if (getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPositiveButtonColor());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves -1 when nothing is checked, which restores the same empty state.
        outState.putInt("index", selectedIndex);
    }
}
