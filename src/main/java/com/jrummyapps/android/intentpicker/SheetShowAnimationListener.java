/*
 * Runs when the zoom-out of button2 ends during a mode toggle: it animates the list, title and
 * buttons back in and calls setSheetView with the mode that is now stored, which refills the list
 * and sets the labels. The imagebutton3 zoom-in carries a ZoomInEndListener that re-enables the
 * toggle.
 */
package com.jrummyapps.android.intentpicker;

import com.jrummyapps.android.animation.AnimatorCallback;
import com.jrummyapps.android.animation.Technique;
import com.jrummyapps.android.animation.ViewAnimator;
import com.jrummyapps.android.resources2.ViewIds;

class SheetShowAnimationListener implements AnimatorCallback {

  final IntentPickerSheet sheet;

  SheetShowAnimationListener(IntentPickerSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void call(ViewAnimator runner) {
    Technique.FADE_IN_UP.builder()
        .startDelay(500L)
        .animate(sheet.findViewById(android.R.id.list));

    Technique.FADE_IN.builder()
        .startDelay(500L)
        .animate(sheet.findViewById(ViewIds.title));

    Technique.ZOOM_IN.builder()
        .startDelay(500L)
        .animate(sheet.findViewById(ViewIds.button2));

    // imagebutton1 is zoomed back in only when NFC is supported.
    if (sheet.nfcSupported) {
      Technique.ZOOM_IN.builder()
          .startDelay(500L)
          .animate(sheet.findViewById(ViewIds.imagebutton1));
    }

    Technique.ZOOM_IN.builder()
        .startDelay(500L)
        .addListener(new ZoomInEndListener(this))
        .animate(sheet.findViewById(ViewIds.imagebutton3));

    // The mode already equals the stored value, so setSheetView takes its populate branch rather
    // than starting another toggle; the contents are swapped while the in-animations are still
    // delayed.
    sheet.setSheetView(sheet.builder.sheetViewMode);
  }
}
