/*
 * Reports the checked language's display name and extension to the host activity on OK. names and
 * extensions are the two parallel resource arrays, so one selectedIndex picks matching entries
 * from both.
 */
package com.jrummyapps.texteditor.dialogs;

import android.content.DialogInterface;

class LanguageOkListener implements DialogInterface.OnClickListener {

    final LanguagePickerDialog dialog;
    final String[] names;
    final String[] extensions;

    LanguageOkListener(LanguagePickerDialog dialog, String[] names, String[] extensions) {
        this.dialog = dialog;
        this.names = names;
        this.extensions = extensions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialog.getActivity() instanceof LanguageChangeListener) {
            ((LanguageChangeListener) dialog.getActivity()).onLanguageChanged(names[dialog.selectedIndex], extensions[dialog.selectedIndex]);
        }
    }
}
