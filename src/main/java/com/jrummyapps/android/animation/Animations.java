/*
 * Maps each constant to a Technique; builder() wraps that technique's own builder, withListener
 * chains end listeners onto it, and playOn passes the view to its animate.
 */
package com.jrummyapps.android.animation;

import android.view.View;

/**
 * Fades, played with a listener that hears the end.
 */
public enum Animations {

  FADE_IN(Technique.FADE_IN),
  FADE_OUT(Technique.FADE_OUT);

  private final Technique technique;

  Animations(Technique technique) {
    this.technique = technique;
  }

  public Builder builder() {
    return new Builder(technique);
  }

  public static final class Builder {

    private final Technique.Builder builder;

    Builder(Technique technique) {
      builder = technique.builder();
    }

    public Builder withListener(final ViewAnimatorListener listener) {
      // The listener is wrapped as an AnimatorCallback whose call forwards only to onAnimationEnd.
      builder.addListener(new AnimatorCallback() {
        @Override public void call(ViewAnimator animator) {
          listener.onAnimationEnd(animator);
        }
      });
      return this;
    }

    public AnimationHandle playOn(View view) {
      return builder.animate(view);
    }
  }
}
