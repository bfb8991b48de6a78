/*
 * Reports the typed line number to the host activity on OK, hiding the keyboard before anything
 * else.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

import com.jrummyapps.android.util.KeyboardUtils;

class GoToLineOkListener implements DialogInterface.OnClickListener {

    final GoToLineDialog dialog;

    GoToLineOkListener(GoToLineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        KeyboardUtils.hideKeyboard(dialog.editText);
        if (dialog.getActivity() instanceof LineNumberListener) {
            // OK is reachable only while the watcher has enabled it, which it does just for whole
            // numbers from 1 to the limit.
            int line = Integer.parseInt(dialog.editText.getText().toString());
            ((LineNumberListener) dialog.getActivity()).onLineNumberChosen(line);
        }
        dialogInterface.dismiss();
    }

}
