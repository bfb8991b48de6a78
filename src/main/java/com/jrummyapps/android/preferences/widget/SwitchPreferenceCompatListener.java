/*
 * Bridges a compound button's checked-state changes to a SwitchPreferenceCompat: if
 * callChangeListener accepts the new value it is stored with setChecked, otherwise the button is
 * flipped back to its previous state.
 */
package com.jrummyapps.android.preferences.widget;

import android.widget.CompoundButton;

class SwitchPreferenceCompatListener implements CompoundButton.OnCheckedChangeListener {

  final SwitchPreferenceCompat preference;

  SwitchPreferenceCompatListener(SwitchPreferenceCompat preference) {
    this.preference = preference;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (!preference.callChangeListener(isChecked)) {
      buttonView.setChecked(!isChecked);
    } else {
      preference.setChecked(isChecked);
    }
  }
}
