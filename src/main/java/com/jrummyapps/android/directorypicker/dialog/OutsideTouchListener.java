/*
 * Closes the picker dialog with its slide-out animation when a touch starts above the top edge of
 * the bottom sheet.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

  final PickerDialog outer;

  OutsideTouchListener(PickerDialog outer) {
    this.outer = outer;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (event.getY() < outer.bottomSheet.getTop()) {
          outer.animateOut();
        }
        break;
    }
    // Returning false leaves the touch unconsumed, so other handlers still see it.
    return false;
  }
}
