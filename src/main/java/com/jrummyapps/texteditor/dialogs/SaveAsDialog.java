/*
 * Asks for a new file name inside the folder passed to show and reports the resulting file to the
 * host activity. show stores the folder's absolute path and the current name. onCreateDialog
 * prefills and hints the name, titles the dialog with the folder, and labels the button overwrite
 * or save depending on whether that file already exists. SaveAsOkListener joins the folder with
 * the trimmed name on click, and onStart selects the whole name and opens the keyboard so typing
 * replaces it.
 */
package com.jrummyapps.texteditor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.jrummyapps.android.util.KeyboardUtils;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;

import java.io.File;

/**
 * A {@link DialogFragment} which allows the user to save the current file under a new name.
 */
public class SaveAsDialog extends DialogFragment {

    EditText editText;

    /** Shows the save as dialog. */
    public static void show(Activity context, File path, String fileName) {
        SaveAsDialog dialog = new SaveAsDialog();
        Bundle args = new Bundle();
        args.putString("path", path.getAbsolutePath());
        args.putString("filename", fileName);
        dialog.setArguments(args);
        dialog.show(context.getFragmentManager(), "SaveAsDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(LayoutIds.editor__dialog_save_as, null, false);
        editText = (EditText) view.findViewById(ViewIds.edittext);

        String path = getArguments().getString("path");
        // Bundle falls back to unknown.txt when no filename, or a null one, was passed.
        String fileName = getArguments().getString("filename", "unknown.txt");

        File file = new File(path, fileName);
        // The button says overwrite when the prefilled name already exists in the folder;
        // SaveAsTextWatcher re-checks it as the name is edited.
        @StringRes int saveString = file.exists() ? TextEditorStringIds.overwrite : TextEditorStringIds.save;

        editText.setHint(fileName);
        editText.setText(fileName);
        editText.addTextChangedListener(new SaveAsTextWatcher(this, path));

        // Only a positive button is added, so the dialog is left through save or by dismissing it.
        return new AlertDialog.Builder(getActivity())
                .setTitle(path)
                .setView(view)
                .setPositiveButton(saveString, new SaveAsOkListener(this, path))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Selecting from 0 to the full length makes the first keystroke replace the prefilled
        // name.
        editText.setSelection(0, editText.getText().length());
        KeyboardUtils.showKeyboard(editText, true);
    }
}
