/*
 * Callback an activity implements to learn the picker closed without a choice.
 */
package com.jrummyapps.android.directorypicker.dialog;

public interface DismissListener {

  void onDialogDismissed();
}
