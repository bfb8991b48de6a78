/*
 * Forwards a tap on the dismiss button to the sheet listener's onDismissRequested.
 */
package com.jrummyapps.android.intentpicker;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

  final IntentPickerSheet sheet;

  DismissClickListener(IntentPickerSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View view) {
    sheet.builder.listener.onDismissRequested();
  }
}
