/*
 * Sets the given view to GONE when the animation ends. EmptyEditorFragment attaches it to the
 * collapse reveal so the background disappears after shrinking; the other callbacks do nothing.
 */
package com.jrummyapps.texteditor.callback;

import android.animation.Animator;
import android.view.View;

class HideBackgroundListener implements Animator.AnimatorListener {

  final EmptyEditorFragment owner;
  final View view;

  HideBackgroundListener(EmptyEditorFragment owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

}
