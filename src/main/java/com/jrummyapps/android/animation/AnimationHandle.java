package com.jrummyapps.android.animation;

/**
 * The running animation of a {@link ViewAnimator}.
 */
public class AnimationHandle {

  final ViewAnimator animator;

  public AnimationHandle(ViewAnimator animator) {
    this.animator = animator;
  }
}
