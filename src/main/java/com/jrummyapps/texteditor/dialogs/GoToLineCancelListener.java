/*
 * Cancel handler for the go-to-line dialog that only dismisses, so the host activity is never told
 * a line.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

class GoToLineCancelListener implements DialogInterface.OnClickListener {

    final GoToLineDialog dialog;

    GoToLineCancelListener(GoToLineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
