/*
 * Handles a tap in the uid list by posting a UidSelection event on the bus. The event pairs the
 * tapped Uid with the dialog's ownership argument; the listener then dismisses the picker.
 */
package com.jrummyapps.android.fileproperties.uidpicker;

import android.view.View;
import android.widget.AdapterView;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.models.Uid;

class UidClickListener implements AdapterView.OnItemClickListener {

  final UidPickerDialog dialog;

  UidClickListener(UidPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    Uid uid = (Uid) parent.getAdapter().getItem(position);
    int ownership = dialog.getArguments().getInt("ownership");
    BusRegistrar.post(new UidSelection(ownership, uid));
    dialog.dismiss();
  }

}
