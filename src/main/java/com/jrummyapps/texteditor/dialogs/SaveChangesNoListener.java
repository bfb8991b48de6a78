package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

/** Click listener for the "No" button on the save changes dialog. */
class SaveChangesNoListener implements DialogInterface.OnClickListener {

    final SaveChangesDialog dialog;

    SaveChangesNoListener(SaveChangesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reports a "do not save" choice. Nothing happens unless the hosting activity implements
        // SaveChangesListener.
        if (this.dialog.getActivity() instanceof SaveChangesListener) {
            ((SaveChangesListener) this.dialog.getActivity()).onSaveChoice(false);
        }
    }

}
