/*
 * Configures an IntentPickerSheet and remains its live state afterward: the sheet and its click
 * listeners read the intents, listener and pinned components from this object, and they write
 * sheetViewMode back to it when the mode is toggled.
 */
package com.jrummyapps.android.intentpicker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntentPickerSheetBuilder {

  /**
   * Mode values compared against sheetViewMode; any other value matches neither branch in
   * setSheetView.
   */
  public static final int SHEET_VIEW_OPEN = 0;
  public static final int SHEET_VIEW_SHARE = 1;

  ComponentName defaultComponent;
  ComponentName alwaysComponent;
  Intent openIntent;
  Intent shareIntent;
  SheetActionListener listener;
  /**
   * Left unset, it is 0, which is SHEET_VIEW_OPEN.
   */
  int sheetViewMode;

  /**
   * Filled and sorted in place by IntentPickerSheet.populateList, and kept across mode toggles.
   */
  final List openTargets = new ArrayList();
  final List shareTargets = new ArrayList();

  final Context context;

  public IntentPickerSheetBuilder(Context context) {
    this.context = context;
  }

  public IntentPickerSheetBuilder setListener(SheetActionListener listener) {
    this.listener = listener;
    return this;
  }

  public IntentPickerSheetBuilder setOpenIntent(Intent openIntent) {
    this.openIntent = openIntent;
    return this;
  }

  public IntentPickerSheetBuilder setShareIntent(Intent shareIntent) {
    this.shareIntent = shareIntent;
    return this;
  }

  public IntentPickerSheetBuilder setSheetViewMode(int sheetViewMode) {
    this.sheetViewMode = sheetViewMode;
    return this;
  }

  public IntentPickerSheetBuilder setDefaultComponent(ComponentName defaultComponent) {
    this.defaultComponent = defaultComponent;
    return this;
  }

  public IntentPickerSheetBuilder setAlwaysComponent(ComponentName alwaysComponent) {
    this.alwaysComponent = alwaysComponent;
    return this;
  }

  /**
   * Every sheet built here shares this builder's fields and target lists.
   */
  public IntentPickerSheet build() {
    return new IntentPickerSheet(this);
  }
}
