package com.jrummyapps.android.intentpicker;

import android.view.View;

class AlwaysOpenClickListener implements View.OnClickListener {

  final IntentPickerSheet sheet;

  AlwaysOpenClickListener(IntentPickerSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View view) {
    AppListAdapter appListAdapter = (AppListAdapter) sheet.adapter.getWrappedAdapter();
    // Does nothing until a row is selected. In open mode this is "Always": createDefault is true
    // so the choice is saved; in share mode the button is "Share".
    if (appListAdapter.selected == null) {
      return;
    }
    if (sheet.builder.sheetViewMode == IntentPickerSheetBuilder.SHEET_VIEW_SHARE) {
      sheet.builder.listener.onShareAppChosen(sheet.builder.shareIntent, appListAdapter.selected);
    } else {
      sheet.builder.listener.onOpenAppChosen(sheet.builder.openIntent, appListAdapter.selected, true);
    }
  }
}
