/*
 * Handles a tap on an open-as row. If the host activity listens, it passes the file and the chosen
 * MIME type to it; otherwise it opens an intent picker with that type. The dialog closes in both
 * cases.
 */
package com.jrummyapps.android.intentpicker;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ItemClickListener implements AdapterView.OnItemClickListener {

  final OpenAsDialogFragment dialog;
  final File file;

  ItemClickListener(OpenAsDialogFragment dialog, File file) {
    this.dialog = dialog;
    this.file = file;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The cast holds because TypeAdapter.getItem returns an OpenAsItem.
    OpenAsItem type = (OpenAsItem) parent.getAdapter().getItem(position);
    if (dialog.getActivity() instanceof OnTypeSelectedListener) {
      ((OnTypeSelectedListener) dialog.getActivity()).onTypeSelected(file, type.mimeType);
    } else {
      IntentPickerDialog.newBuilder(file).setMimeType(type.mimeType).show(dialog.getActivity());
    }
    dialog.dismiss();
  }
}
