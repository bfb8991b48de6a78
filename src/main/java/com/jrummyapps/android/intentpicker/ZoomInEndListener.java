/*
 * Runs when the toggle button's zoom-in ends and enables it again, after setSheetView disabled it
 * at the start of the mode change.
 */
package com.jrummyapps.android.intentpicker;

import com.jrummyapps.android.animation.AnimatorCallback;
import com.jrummyapps.android.animation.ViewAnimator;
import com.jrummyapps.android.resources2.ViewIds;

class ZoomInEndListener implements AnimatorCallback {

  final SheetShowAnimationListener owner;

  ZoomInEndListener(SheetShowAnimationListener owner) {
    this.owner = owner;
  }

  @Override
  public void call(ViewAnimator runner) {
    owner.sheet.findViewById(ViewIds.imagebutton3).setEnabled(true);
  }
}
