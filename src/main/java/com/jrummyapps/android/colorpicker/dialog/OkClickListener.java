/*
 * OK-button handler that reports the picker's current color and the dialog id to the host
 * listener, reading those package-private dialog fields at click time.
 */
package com.jrummyapps.android.colorpicker.dialog;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
  private final ColorPickerDialog dialog;

  OkClickListener(ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.dialog.listener.onColorSelected(this.dialog.dialogId, this.dialog.colorPicker.getColor());
  }
}
