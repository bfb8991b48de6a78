/*
 * Exponential ease-in: b when t is 0, else b + c·2^(10(t/d − 1)), which gives exactly b+c at t =
 * d.
 */
package com.jrummyapps.android.animation;

class ExpoEaseIn extends Easing {

  final Expo owner;

  ExpoEaseIn(Expo owner, float p) {
    super(p);
    this.owner = owner;
  }

  public float ease(float t, float b, float c, float d) {
    return (t == 0) ? b : c * (float) Math.pow(2, 10f * (t / d - 1f)) + b;
  }
}
