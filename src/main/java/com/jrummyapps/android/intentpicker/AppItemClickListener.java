/*
 * Decides what a tap on an app row does: a row that is already selected, or that sits in the group
 * above the first section header, is launched right away through the sheet's listener, while any
 * other row is only selected on the first tap. The selection lives in the wrapped AppListAdapter,
 * where AlwaysOpenClickListener reads it.
 */
package com.jrummyapps.android.intentpicker;

import android.content.pm.ResolveInfo;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.jrummyapps.android.resources2.ViewIds;

class AppItemClickListener implements AdapterView.OnItemClickListener {

  final IntentPickerSheet sheet;

  AppItemClickListener(IntentPickerSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onItemClick(AdapterView adapterView, View view, int i, long l) {
    // The position is taken from the sectioned adapter, so it counts header rows too; its getItem
    // is what maps the position to the ResolveInfo.
    ResolveInfo app = (ResolveInfo) sheet.adapter.getItem(i);
    AppListAdapter appListAdapter = (AppListAdapter) sheet.adapter.getWrappedAdapter();
    SparseArray sectionAdapter = sheet.adapter.getSections();
    // Launches at once if the row is already selected or lies before the first key of the
    // SparseArray from getSections(). Otherwise the first tap only selects it.
    if (appListAdapter.selected == app || sectionAdapter.size() >= 1 && sectionAdapter
        .keyAt(0) > i) {
      if (sheet.builder.sheetViewMode == IntentPickerSheetBuilder.SHEET_VIEW_OPEN) {
        // Passes createDefault as false, so a direct tap records only the last-opened app and not
        // the saved default.
        sheet.builder.listener.onOpenAppChosen(sheet.builder.openIntent, app, false);
      } else if (sheet.builder.sheetViewMode == IntentPickerSheetBuilder.SHEET_VIEW_SHARE) {
        sheet.builder.listener.onShareAppChosen(sheet.builder.shareIntent, app);
      }
    } else {
      appListAdapter.selected = app;
      sheet.adapter.notifyDataSetChanged();
      // Enables the button that AlwaysOpenClickListener serves, so that it has a selection to act
      // on.
      sheet.findViewById(ViewIds.button2).setEnabled(true);
    }
  }
}
