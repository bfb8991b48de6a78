/*
 * Callbacks through which the sheet's views report the user's choices; IntentPickerDialog
 * implements them.
 */
package com.jrummyapps.android.intentpicker;

import android.content.Intent;
import android.content.pm.ResolveInfo;

public interface SheetActionListener {

  /**
   * createDefault is true only from the "Always" button.
   */
  void onOpenAppChosen(Intent originalIntent, ResolveInfo launchInfo, boolean createDefault);

  void onShareAppChosen(Intent originalIntent, ResolveInfo launchInfo);

  void onOpenAsRequested();

  void onDismissRequested();

  void onFilePropertiesRequested();

  void onNfcBeamRequested();
}
