package com.jrummyapps.android.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.List;

/**
 * Responsible for applying an animation to a view.
 */
public abstract class ViewAnimator {

  /**
   * Shared by every setter. Start delay and interpolator go straight onto it, while duration is
   * held and applied only in start().
   */
  private final AnimatorSet animatorSet = new AnimatorSet();

  private View view;
  private long duration = 1000;

  /**
   * Subclasses add their animators for the given view here. It runs after resetView, so it sees
   * default transforms.
   */
  protected abstract void animate(View view);

  /**
   * Set the delay before the animation should start
   */
  public ViewAnimator startDelay(long startDelay) {
    animatorSet.setStartDelay(startDelay);
    return this;
  }

  /**
   * Set the interpolator that should be used by the animation.
   */
  @NonNull
  public ViewAnimator interpolator(Interpolator interpolator) {
    animatorSet.setInterpolator(interpolator);
    return this;
  }

  /**
   * Set the duration of the animation
   */
  @NonNull
  public ViewAnimator setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  /**
   * Add listeners that will be notified when the animation starts, ends, etc.
   */
  @NonNull
  public ViewAnimator addListeners(List<Animator.AnimatorListener> listeners) {
    // A null or empty list adds nothing.
    if (listeners != null && !listeners.isEmpty()) {
      for (Animator.AnimatorListener listener : listeners) {
        animatorSet.addListener(listener);
      }
    }
    return this;
  }

  /**
   * Set the view to animate.
   */
  @NonNull
  public ViewAnimator setView(View view) {
    this.view = view;
    return this;
  }

  /**
   * Reset the view's transformations to the default values.
   */
  public void resetView() {
    // Throws NullPointerException if setView was never called. Pivots come from the measured size,
    // so a view not yet measured gets pivot 0,0.
    view.setAlpha(1);
    view.setScaleX(1);
    view.setScaleY(1);
    view.setTranslationX(0);
    view.setTranslationY(0);
    view.setRotation(0);
    view.setRotationY(0);
    view.setRotationX(0);
    view.setPivotX(view.getMeasuredWidth() / 2.0f);
    view.setPivotY(view.getMeasuredHeight() / 2.0f);
  }

  @NonNull
  public AnimationHandle start() {
    resetView();
    animate(view);

    // Applied after animate so it covers the animators just added. An AnimatorSet duration
    // overrides each child's own duration.
    animatorSet.setDuration(duration);
    animatorSet.start();

    return new AnimationHandle(this);
  }

  @NonNull
  public AnimatorSet getAnimatorSet() {
    return animatorSet;
  }

  @Nullable
  public View getView() {
    return view;
  }
}
