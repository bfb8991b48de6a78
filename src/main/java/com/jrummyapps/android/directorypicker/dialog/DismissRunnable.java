/*
 * Delayed task that dismisses the given picker dialog when it runs after the slide-out starts.
 */
package com.jrummyapps.android.directorypicker.dialog;

class DismissRunnable implements Runnable {

  final PickerDialog outer;

  DismissRunnable(PickerDialog outer) {
    this.outer = outer;
  }

  @Override public void run() {
    outer.dismiss();
  }
}
