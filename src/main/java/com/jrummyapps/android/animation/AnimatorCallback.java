package com.jrummyapps.android.animation;

/**
 * Called when a {@link Technique} animation ends.
 */
public interface AnimatorCallback {

  void call(ViewAnimator animator);
}
