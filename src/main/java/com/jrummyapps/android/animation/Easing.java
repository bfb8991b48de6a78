package com.jrummyapps.android.animation;

/**
 * An easing curve over a duration.
 */
abstract class Easing {

  final float duration;

  Easing(float duration) {
    this.duration = duration;
  }

  /**
   * @param t elapsed time, @param b start value, @param c change in value, @param d duration
   * @return the value at time t
   */
  public abstract float ease(float t, float b, float c, float d);
}
