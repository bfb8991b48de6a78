/*
 * Forwards a click on the picker's cancel button to the listener's onCancel, which the fragment
 * handles by dismissing.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

  final DirectoryPickerView outer;

  CancelClickListener(DirectoryPickerView outer) {
    this.outer = outer;
  }

  @Override public void onClick(View v) {
    outer.listener.onCancel();
  }
}
