/*
 * Fade-out counterpart of the circular hide, used below Lollipop. When the fade ends, the terminal
 * is set GONE and the menu is rebuilt, and because outputVisible is already false the copy and
 * run-again items disappear.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.view.View;

import com.jrummyapps.android.animation.ViewAnimator;
import com.jrummyapps.android.animation.ViewAnimatorListener;
import com.jrummyapps.texteditor.ViewIds;

class HideTerminalFadeListener implements ViewAnimatorListener {

  final ScriptExecutorFragment fragment;

  HideTerminalFadeListener(ScriptExecutorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(ViewAnimator viewAnimator) {
    fragment.findView(ViewIds.terminal).setVisibility(View.GONE);
    fragment.getActivity().invalidateOptionsMenu();
  }
}
