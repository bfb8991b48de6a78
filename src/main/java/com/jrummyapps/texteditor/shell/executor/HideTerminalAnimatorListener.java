/*
 * Finishes the circular hide of the terminal used on Lollipop and newer. Once the shrinking reveal
 * ends, the terminal is taken out of layout and the options menu is rebuilt.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.animation.Animator;
import android.view.View;

import com.jrummyapps.android.animation.AnimatorAdapter;
import com.jrummyapps.texteditor.ViewIds;

class HideTerminalAnimatorListener extends AnimatorAdapter {

  final ScriptExecutorFragment fragment;

  HideTerminalAnimatorListener(ScriptExecutorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.fragment.findView(ViewIds.terminal).setVisibility(View.GONE);
    this.fragment.getActivity().invalidateOptionsMenu();
  }
}
