package com.jrummyapps.android.directorypicker.dialog;

import android.view.View;

import com.sothree.slidinguppanel.f;
import com.sothree.slidinguppanel.g;

/**
 * Closes the dialog from panel state changes; slide offsets are ignored.
 */
class PanelStateListener implements f {

  final PickerDialog outer;

  PanelStateListener(PickerDialog outer) {
    this.outer = outer;
  }

  @Override public void a(View view, float v) {

  }

  @Override public void a(View view, g previousState, g newState) {
    // Dismisses directly, without the slide-out, when the new state is COLLAPSED.
    if (newState == g.COLLAPSED) {
      outer.dismiss();
    }
  }
}
