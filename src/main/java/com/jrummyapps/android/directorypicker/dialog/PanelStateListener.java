/*
 * Watches the sliding panel and dismisses the picker dialog at once, without the slide-out
 * animation, when the panel reaches the collapsed state.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

class PanelStateListener implements PanelSlideListener {

  final PickerDialog outer;

  PanelStateListener(PickerDialog outer) {
    this.outer = outer;
  }

  /**
   * Slide offsets are ignored; only the final panel state matters.
   */
  @Override public void onPanelSlide(View view, float v) {

  }

  @Override public void onPanelStateChanged(View view, PanelState previousState, PanelState newState) {
    if (newState == PanelState.COLLAPSED) {
      outer.dismiss();
    }
  }
}
