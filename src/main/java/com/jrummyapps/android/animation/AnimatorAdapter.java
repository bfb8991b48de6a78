/*
 * Lets an anonymous listener override only onAnimationEnd, as Technique.Builder does for its end
 * callbacks, while the other three Animator events are ignored.
 */
package com.jrummyapps.android.animation;

import android.animation.Animator;

/**
 * An {@link Animator.AnimatorListener} with empty bodies.
 */
public abstract class AnimatorAdapter implements Animator.AnimatorListener {

  @Override public void onAnimationStart(Animator animation) {
  }

  @Override public void onAnimationEnd(Animator animation) {
  }

  @Override public void onAnimationCancel(Animator animation) {
  }

  @Override public void onAnimationRepeat(Animator animation) {
  }
}
