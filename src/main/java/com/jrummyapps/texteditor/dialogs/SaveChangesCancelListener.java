package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

/** Click listener for the "Cancel" button on the save changes dialog. */
class SaveChangesCancelListener implements DialogInterface.OnClickListener {

    final SaveChangesDialog dialog;

    SaveChangesCancelListener(SaveChangesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes without calling SaveChangesListener, so the host receives no save choice.
        dialog.dismiss();
    }

}
