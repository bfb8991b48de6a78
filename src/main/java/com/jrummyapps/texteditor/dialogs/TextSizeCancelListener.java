/*
 * Cancel handler that undoes the live text size preview by reporting the size the dialog opened
 * with, but only when the seek bar has moved away from it.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

import com.jrummyapps.android.widget.discreteseekbar.DiscreteSeekBar;

/** Click listener for the "Cancel" button on the text size dialog. */
class TextSizeCancelListener implements DialogInterface.OnClickListener {

    final TextSizeDialog dialog;
    final DiscreteSeekBar seekBar;
    final int originalSize;

    TextSizeCancelListener(TextSizeDialog dialog, DiscreteSeekBar seekBar, int originalSize) {
        this.dialog = dialog;
        this.seekBar = seekBar;
        this.originalSize = originalSize;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        int size = seekBar.getProgress();
        // Example: opened at 16, dragged to 20, then cancelled, so 20 differs from 16 and 16 is
        // reported; left at 16, nothing is sent.
        if (originalSize != size) {
            if (dialog.getActivity() instanceof TextSizeChangeListener) {
                ((TextSizeChangeListener) dialog.getActivity()).onTextSizeChanged(originalSize);
            }
        }
    }
}
