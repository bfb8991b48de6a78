/*
 * Fade-in listener used below Lollipop: once the terminal has faded in, it starts the script
 * through the click listener's fragment.
 */
package com.jrummyapps.texteditor.shell.executor;

import com.jrummyapps.android.animation.ViewAnimator;
import com.jrummyapps.android.animation.ViewAnimatorListener;

class RunFadeListener implements ViewAnimatorListener {

  final RunClickListener runListener;

  RunFadeListener(RunClickListener runListener) {
    this.runListener = runListener;
  }

  @Override
  public void onAnimationEnd(ViewAnimator viewAnimator) {
    runListener.fragment.runScript();
  }
}
