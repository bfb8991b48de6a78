/*
 * Handles the sheet's primary button. In share mode it requests an NFC beam, but only when
 * nfcSupported is true; in open mode it asks for the "open as" flow.
 */
package com.jrummyapps.android.intentpicker;

import android.view.View;

class PrimaryActionClickListener implements View.OnClickListener {

  final IntentPickerSheet sheet;

  PrimaryActionClickListener(IntentPickerSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View view) {
    if (sheet.builder.sheetViewMode == IntentPickerSheetBuilder.SHEET_VIEW_SHARE) {
      if (sheet.nfcSupported) {
        sheet.builder.listener.onNfcBeamRequested();
      }
    } else if (sheet.builder.sheetViewMode == IntentPickerSheetBuilder.SHEET_VIEW_OPEN) {
      sheet.builder.listener.onOpenAsRequested();
    }
  }
}
