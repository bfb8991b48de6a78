/*
 * Elastic ease-out: b when t is 0, b+c when t equals d, otherwise b+c plus a decaying oscillation
 * c·2^(-10t/d)·sin(...), with p = 0.3·d.
 */
package com.jrummyapps.android.animation;

class ElasticEaseOut extends Easing {

  final ElasticOut owner;

  ElasticEaseOut(ElasticOut owner, float p) {
    super(p);
    this.owner = owner;
  }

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

    return (c * (float) Math.pow(2, -10f * t) * (float) Math.sin((t * d - s) * (2f * (float) Math.PI) / p) + c + b);
  }
}
