/*
 * Click handler that shows an intent picker for one file on the fragment's activity;
 * FileTypesFragment attaches one to each large-file card so a tap opens that file.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.view.View;

import com.jrummyapps.android.intentpicker.IntentPickerDialog;
import com.jrummyapps.android.io.files.LocalFile;

class FileOpenListener implements View.OnClickListener {

    final FileTypesFragment fragment;
    final LocalFile file;

    FileOpenListener(FileTypesFragment fragment, LocalFile file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        IntentPickerDialog.newBuilder(file).show(fragment.getActivity());
    }
}
