/*
 * Drives the live preview in TextSizeDialog: each progress change, whether from the user or not,
 * is sent to the host activity and written to the size label.
 */
package com.jrummyapps.texteditor.dialogs;

import android.widget.TextView;

import com.jrummyapps.android.widget.discreteseekbar.DiscreteSeekBar;
import com.jrummyapps.android.widget.discreteseekbar.OnProgressChangeListener;

/** Progress change listener for the TextSizeDialog SeekBar. The listener updates the text size when the user changes the progress. */
class TextSizeProgressListener implements OnProgressChangeListener {

    final TextSizeDialog dialog;
    final TextView sizeText;

    TextSizeProgressListener(TextSizeDialog dialog, TextView sizeText) {
        this.dialog = dialog;
        this.sizeText = sizeText;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The fromUser flag is ignored, so changes made in code are previewed too.
        if (dialog.getActivity() instanceof TextSizeChangeListener) {
            ((TextSizeChangeListener) dialog.getActivity()).onTextSizeChanged(value);
        }
        // Example: a value of 18 shows "18 pt".
        sizeText.setText(String.format("%d pt", value));
    }

    /**
     * Touch start and stop need no handling because every intermediate value already reaches
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

}
