/*
 * Dismisses the dialog and then reports the seek bar's current progress to the host activity as
 * the text size, the same steps TextSizeOkListener takes.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

import com.jrummyapps.android.widget.discreteseekbar.DiscreteSeekBar;

class TextSizeDismissListener implements DialogInterface.OnClickListener {

    final TextSizeDialog dialog;
    final DiscreteSeekBar seekBar;

    TextSizeDismissListener(TextSizeDialog dialog, DiscreteSeekBar seekBar) {
        this.dialog = dialog;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Here dialog is the DialogInterface parameter, which shadows the field; the fragment is
        // reached as this.dialog.
        dialog.dismiss();

        int size = seekBar.getProgress();
        if (this.dialog.getActivity() instanceof TextSizeChangeListener) {
            ((TextSizeChangeListener) this.dialog.getActivity()).onTextSizeChanged(size);
        }
    }
}
