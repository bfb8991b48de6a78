/*
 * Host callbacks for the OK color choice and for dismissal, each tagged with the dialog id from
 * newInstance.
 */
package com.jrummyapps.android.colorpicker.dialog;

public interface ColorPickerListener {

  void onColorSelected(int dialogId, int color);

  void onDialogDismissed(int dialogId);

}
