/*
 * Exponential ease-in-out: b when t is 0 and b+c at t = d; in between, t is rescaled to 0..2 and
 * each half covers c/2 exponentially.
 */
package com.jrummyapps.android.animation;

class ExpoEaseInOut extends Easing {

  final ExpoInOut owner;

  ExpoEaseInOut(ExpoInOut owner, float p) {
    super(p);
    this.owner = owner;
  }

  public float ease(float t, float b, float c, float d) {
    if (t == 0) {
      return b;
    }

    if (t == d) {
      return b + c;
    }

    t /= d / 2f;

    if (t < 1) {
      return c / 2f * (float) Math.pow(2, 10 * (t - 1)) + b;
    }
    return c / 2f * (-(float) Math.pow(2, -10 * --t) + 2) + b;
  }
}
