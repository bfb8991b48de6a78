/*
 * Elastic ease-in-out: t is rescaled to 0..2 over d, the first half takes an ease-in shape at half
 * amplitude and the second an ease-out shape, with p = 0.45·d. Returns b at 0 and b+c at d.
 */
package com.jrummyapps.android.animation;

class ElasticEaseInOut extends Easing {

  final ElasticInOut owner;

  ElasticEaseInOut(ElasticInOut owner, float p) {
    super(p);
    this.owner = owner;
  }

  @Override
  public float ease(float t, float b, float c, float d) {
    if (t == 0) {
      return b;
    }

    t /= d / 2f;

    if (t == 2) {
      return b + c;
    }

    float p = d * (0.3f * 1.5f);
    float s = p / 4;

    if (t < 1) {
      t -= 1;
      return b - 0.5f * (c * (float) Math.pow(2, 10 * t) * (float) Math.sin((t * d - s) * (2 * (float) Math.PI) / p));
    }
    t -= 1;
    return b + (c * (float) Math.pow(2, -10 * t) * (float) Math.sin((t * d - s) * (2 * (float) Math.PI) / p) * 0.5f + c);
  }
}
