package com.jrummyapps.android.intentpicker;

import android.view.View;

class AlwaysOpenClickListener implements View.OnClickListener {

  final IntentPickerSheet sheet;

  AlwaysOpenClickListener(IntentPickerSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View view) {
    AppListAdapter appListAdapter = (AppListAdapter) sheet.adapter.a();
    // Does nothing until a row is selected; createDefault is true so the choice is saved.
    if (appListAdapter.selected != null) {
      sheet.builder.listener.onOpenAppChosen(sheet.builder.openIntent, appListAdapter.selected, true);
    }
  }
}
