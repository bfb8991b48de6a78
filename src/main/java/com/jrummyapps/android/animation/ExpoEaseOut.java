/*
 * Exponential ease-out: b + c·(1 − 2^(−10t/d)); this stops just short of b+c at t = d, so that
 * case returns b+c directly.
 */
package com.jrummyapps.android.animation;

class ExpoEaseOut extends Easing {

  final ExpoOut owner;

  ExpoEaseOut(ExpoOut owner, float p) {
    super(p);
    this.owner = owner;
  }

  public float ease(float t, float b, float c, float d) {
    return (t == d) ? b + c : c * (-(float) Math.pow(2, -10 * t / d) + 1) + b;
  }
}
