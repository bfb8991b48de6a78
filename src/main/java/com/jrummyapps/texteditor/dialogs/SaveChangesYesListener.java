package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

/** Click listener for the "Yes" button on the save changes dialog. */
class SaveChangesYesListener implements DialogInterface.OnClickListener {

    final SaveChangesDialog dialog;

    SaveChangesYesListener(SaveChangesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reports true. Nothing happens if the hosting activity does not implement
        // SaveChangesListener.
        if (this.dialog.getActivity() instanceof SaveChangesListener) {
            ((SaveChangesListener) this.dialog.getActivity()).onSaveChoice(true);
        }
    }

}
