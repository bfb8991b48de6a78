/*
 * Lets the user choose an editor text size with a seek bar limited to 6 through 32 and a label
 * showing the value. TextSizeProgressListener sends every progress change to the host activity at
 * once, so the editor previews the size. OK reports the final value, and cancel restores the
 * starting size if it changed.
 */
package com.jrummyapps.texteditor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.widget.discreteseekbar.DiscreteSeekBar;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;

import java.util.Locale;

public class TextSizeDialog extends DialogFragment {

    public static void show(Activity context, int textSize) {
        TextSizeDialog dialog = new TextSizeDialog();

        Bundle args = new Bundle();
        args.putInt("textsize", textSize);
        dialog.setArguments(args);

        dialog.show(context.getFragmentManager(), "TextSizeDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(LayoutIds.editor__dialog_text_size, null);
        DiscreteSeekBar seekBar = (DiscreteSeekBar) view.findViewById(ViewIds.seekbar);
        TextView textView = (TextView) view.findViewById(ViewIds.text);

        // 16 is used only when the arguments carry no textsize.
        int textSize = getArguments().getInt("textsize", 16);

        seekBar.setOnProgressChangeListener(new TextSizeProgressListener(this, textView));

        // The label is given the starting size directly, in the same "n pt" form the progress
        // listener writes.
        textView.setText(String.format(Locale.ENGLISH, "%d pt", textSize));
        seekBar.setProgress(textSize);
        seekBar.setMin(6);
        seekBar.setMax(32);

        DialogInterface.OnClickListener setSizeOnDismiss = new TextSizeDismissListener(this, seekBar);

        return new AlertDialog.Builder(getActivity())
                .setTitle(TextEditorStringIds.font_size)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, new TextSizeCancelListener(this, seekBar, textSize))
                .setPositiveButton(android.R.string.ok, new TextSizeOkListener(this, seekBar))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons exist only after the dialog is shown, so they are tinted here.
        if (getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeColors.getNegativeButtonColor(getActivity()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPositiveButtonColor());
        }
    }

}
