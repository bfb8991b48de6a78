/*
 * Quadratic ease-in-out: t is rescaled to 0..2, the first half accelerates to b + c/2, and the
 * second decelerates to b+c.
 */
package com.jrummyapps.android.animation;

class QuadEaseInOut extends Easing {

  final QuadInOut owner;

  QuadEaseInOut(QuadInOut owner, float p) {
    super(p);
    this.owner = owner;
  }

  public float ease(float t, float b, float c, float d) {
    t /= d / 2;

    if (t < 1) {
      return c / 2 * t * t + b;
    }

    t -= 1;
    return -c / 2 * (t * (t - 2) - 1) + b;
  }
}
