/*
 * Runs once, before the dialog content first draws. It moves the content down to the bottom of its
 * parent, animates it up to its resting place over 500 ms, then removes itself.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  final PickerDialog outer;

  PreDrawListener(PickerDialog outer) {
    this.outer = outer;
  }

  @Override public boolean onPreDraw() {
    View container = (View) outer.contentView.getParent();

    outer.contentView.setTranslationY(container.getBottom() - outer.contentView.getTop());
    outer.contentView.animate()
            .translationY(0)
            .setInterpolator(new DecelerateInterpolator(2))
            .setDuration(500)
            .setListener(new ShowAnimatorListener(this));

    outer.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
    // Returning true lets this frame draw.
    return true;
  }
}
