/*
 * Each constant fills a given AnimatorSet with ObjectAnimators that play together on one view.
 * Technique.Builder wraps that step in a ViewAnimator whose set plays them. A builder gathers a
 * start delay and end callbacks. animate(View) then builds a fresh ViewAnimator, applies the
 * delay, registers the callbacks on its set, starts it and returns the handle.
 */
package com.jrummyapps.android.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ready-made view animations.
 */
public enum Technique {

  FADE_IN {
    @Override void animate(AnimatorSet set, View view) {
      set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
    }
  },

  FADE_IN_UP {
    // The view starts a quarter of its height below its place and rises to it while fading in, so
    // a 200 px view starts 50 px lower; height is read when this runs, so a view not yet laid out
    // gets no offset.
    @Override void animate(AnimatorSet set, View view) {
      set.playTogether(
          ObjectAnimator.ofFloat(view, "alpha", 0, 1),
          ObjectAnimator.ofFloat(view, "translationY", view.getHeight() / 4f, 0));
    }
  },

  FADE_OUT {
    @Override void animate(AnimatorSet set, View view) {
      set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
  },

  FADE_OUT_DOWN {
    @Override void animate(AnimatorSet set, View view) {
      set.playTogether(
          ObjectAnimator.ofFloat(view, "alpha", 1, 0),
          ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight() / 4f));
    }
  },

  ZOOM_IN {
    @Override void animate(AnimatorSet set, View view) {
      set.playTogether(
          ObjectAnimator.ofFloat(view, "scaleX", 0.45f, 1),
          ObjectAnimator.ofFloat(view, "scaleY", 0.45f, 1),
          ObjectAnimator.ofFloat(view, "alpha", 0, 1));
    }
  },

  ZOOM_OUT {
    @Override void animate(AnimatorSet set, View view) {
      // With three values per animator the keyframes sit at the start, middle and end: alpha is
      // already 0 and scale 0.3 halfway through, and scale then goes on to 0.
      set.playTogether(
          ObjectAnimator.ofFloat(view, "alpha", 1, 0, 0),
          ObjectAnimator.ofFloat(view, "scaleX", 1, 0.3f, 0),
          ObjectAnimator.ofFloat(view, "scaleY", 1, 0.3f, 0));
    }
  };

  abstract void animate(AnimatorSet set, View view);

  public Builder builder() {
    return new Builder(this);
  }

  public static final class Builder {

    private final Technique technique;
    private final List<AnimatorCallback> callbacks = new ArrayList<>();
    private long startDelay;

    Builder(Technique technique) {
      this.technique = technique;
    }

    public Builder startDelay(long startDelay) {
      this.startDelay = startDelay;
      return this;
    }

    /** The callback runs when the animation ends. */
    public Builder addListener(AnimatorCallback callback) {
      callbacks.add(callback);
      return this;
    }

    /**
     * Each call builds a new ViewAnimator with the callbacks gathered so far; callbacks added to
     * the builder afterwards don't reach an animation already returned.
     */
    public AnimationHandle animate(View view) {
      final ViewAnimator animator = new ViewAnimator() {
        @Override protected void animate(View view) {
          technique.animate(getAnimatorSet(), view);
        }
      };
      animator.setView(view).startDelay(startDelay);
      for (final AnimatorCallback callback : callbacks) {
        // One end listener per callback, all added before start(); each hands its callback the
        // ViewAnimator rather than the platform Animator.
        animator.getAnimatorSet().addListener(new AnimatorAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            callback.call(animator);
          }
        });
      }
      return animator.start();
    }
  }
}
