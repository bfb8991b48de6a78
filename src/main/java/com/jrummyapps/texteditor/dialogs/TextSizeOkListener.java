/*
 * Confirms the text size on OK by dismissing and then reporting the seek bar's current progress to
 * the host activity.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

import com.jrummyapps.android.widget.discreteseekbar.DiscreteSeekBar;

/** Click listener for the "OK" button on the text size dialog. */
class TextSizeOkListener implements DialogInterface.OnClickListener {

    final TextSizeDialog dialog;
    final DiscreteSeekBar seekBar;

    TextSizeOkListener(TextSizeDialog dialog, DiscreteSeekBar seekBar) {
        this.dialog = dialog;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Read straight from the seek bar, so it matches the last value TextSizeProgressListener
        // already previewed.
        int size = seekBar.getProgress();
        if (dialog.getActivity() instanceof TextSizeChangeListener) {
            ((TextSizeChangeListener) dialog.getActivity()).onTextSizeChanged(size);
        }
    }
}
