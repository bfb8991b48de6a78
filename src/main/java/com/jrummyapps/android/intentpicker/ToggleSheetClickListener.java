/*
 * Flips the sheet between its open and share modes through setSheetView.
 */
package com.jrummyapps.android.intentpicker;

import android.view.View;

class ToggleSheetClickListener implements View.OnClickListener {

  final IntentPickerSheet sheet;

  ToggleSheetClickListener(IntentPickerSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View view) {
    // Open goes to share; any other value, share included, goes to open.
    sheet.setSheetView(sheet.builder.sheetViewMode == IntentPickerSheetBuilder.SHEET_VIEW_OPEN
        ? IntentPickerSheetBuilder.SHEET_VIEW_SHARE
        : IntentPickerSheetBuilder.SHEET_VIEW_OPEN);
  }
}
