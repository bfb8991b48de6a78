package com.jrummyapps.android.animation;

/**
 * Called when an {@link Animations} animation ends.
 */
public interface ViewAnimatorListener {

  void onAnimationEnd(ViewAnimator animator);
}
