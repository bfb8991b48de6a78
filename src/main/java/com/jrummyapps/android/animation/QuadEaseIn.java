/*
 * Quadratic ease-in: b + c·(t/d)², so at half of d it has covered only a quarter of c.
 */
package com.jrummyapps.android.animation;

class QuadEaseIn extends Easing {

  final Quad owner;

  QuadEaseIn(Quad owner, float p) {
    super(p);
    this.owner = owner;
  }

  public float ease(float t, float b, float c, float d) {
    t /= d;

    return c * t * t + b;
  }
}
