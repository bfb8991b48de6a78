/*
 * Makes the dialog's content visible at the moment its slide-in animation starts. It reaches the
 * content through the pre-draw listener that started the animation.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimatorListener extends AnimatorListenerAdapter {

  final PreDrawListener outer;

  ShowAnimatorListener(PreDrawListener outer) {
    this.outer = outer;
  }

  @Override public void onAnimationStart(Animator animation) {
    outer.outer.contentView.setVisibility(View.VISIBLE);
  }
}
