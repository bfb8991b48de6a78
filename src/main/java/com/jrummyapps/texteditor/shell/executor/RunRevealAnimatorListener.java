/*
 * Circular-reveal listener for Lollipop and newer: once the terminal is fully revealed, it starts
 * the script through the fragment.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.animation.Animator;

import com.jrummyapps.android.animation.AnimatorAdapter;

class RunRevealAnimatorListener extends AnimatorAdapter {

  final RunClickListener runListener;

  RunRevealAnimatorListener(RunClickListener runListener) {
    this.runListener = runListener;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    runListener.fragment.runScript();
  }
}
