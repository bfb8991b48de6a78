/*
 * Forwards a tap on the properties button to the listener's onFilePropertiesRequested.
 */
package com.jrummyapps.android.intentpicker;

import android.view.View;

class PropertiesClickListener implements View.OnClickListener {

  final IntentPickerSheet sheet;

  PropertiesClickListener(IntentPickerSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View v) {
    sheet.builder.listener.onFilePropertiesRequested();
  }
}
