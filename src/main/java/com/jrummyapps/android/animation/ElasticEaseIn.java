/*
 * Computes an elastic ease-in value: b when t is 0, b+c when t equals d, otherwise b minus c times
 * a growing, oscillating exponential term.
 */
package com.jrummyapps.android.animation;

class ElasticEaseIn extends Easing {

  final Elastic owner;

  ElasticEaseIn(Elastic owner, float p) {
    super(p);
    this.owner = owner;
  }

  @Override
  public float ease(float t, float b, float c, float d) {
    if (t == 0) {
      return b;
    }

    t /= d;

    if (t == 1) {
      return b + c;
    }

    float p = d * 0.3f;
    float s = p / 4f;

    t -= 1f;

    return b - (c * (float) Math.pow(2, 10f * t) * (float) Math.sin((t * d - s) * (2f * (float) Math.PI) / p));
  }
}
