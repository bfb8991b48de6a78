/*
 * Starts a run when the run button is tapped. It resets the output, marks the fragment running,
 * reveals the terminal and hides the button. Only when the reveal or fade ends does a listener
 * call runScript, so the script starts after the terminal is fully shown.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.animation.Animator;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.jrummyapps.android.animation.Animations;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.texteditor.ViewIds;

class RunClickListener implements View.OnClickListener {

  final ScriptExecutorFragment fragment;

  RunClickListener(ScriptExecutorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    final View terminal = fragment.findView(ViewIds.terminal);
    final FloatingActionButton fab = fragment.findView(ViewIds.fab);
    fragment.output = "";
    // Set before invalidateOptionsMenu so that onPrepareOptionsMenu shows the stop, progress and
    // scroll lock items.
    fragment.running = true;
    fragment.outputVisible = true;
    fragment.getActivity().invalidateOptionsMenu();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      int fabBottomMargin = ((ViewGroup.MarginLayoutParams)fab.getLayoutParams()).bottomMargin;
      int fabRightMargin = ((ViewGroup.MarginLayoutParams)fab.getLayoutParams()).rightMargin;
      // The reveal centre sits near the button. For example, with left 0, right 1080, a right
      // margin of 48 px and 28 dp = 84 px at 3x density, x is 948.
      int fabBottom = terminal.getTop() + terminal.getBottom() - fabBottomMargin - DisplayUtils.dpToPx(28);
      int fabRight = terminal.getLeft() + terminal.getRight() - fabRightMargin - DisplayUtils.dpToPx(28);
      Animator anim = ViewAnimationUtils.createCircularReveal(terminal, fabRight, fabBottom, 0,
          Math.max(terminal.getWidth(), terminal.getHeight()));
      anim.addListener(new RunRevealAnimatorListener(this));
      anim.start();
    } else {
      Animations.FADE_IN.builder().withListener(new RunFadeListener(this)).playOn(terminal);
    }
    terminal.setVisibility(View.VISIBLE);
    fab.hide();
  }
}
