/*
 * Linear interpolation: moves from b at t 0 to b+c at t = d.
 */
package com.jrummyapps.android.animation;

class LinearEase extends Easing {

  final Linear owner;

  LinearEase(Linear owner, float p) {
    super(p);
    this.owner = owner;
  }

  public float ease(float t, float b, float c, float d) {
    return c * t / d + b;
  }
}
