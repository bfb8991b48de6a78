/*
 * Scrolls the terminal to its bottom, using the first child's height as the target y and keeping x
 * at 0.
 */
package com.jrummyapps.texteditor.shell.executor;

import com.jrummyapps.android.widget.TwoDScrollView;

class ScrollOutputRunnable implements Runnable {

  final ScriptExecutorFragment fragment;
  final TwoDScrollView v;

  ScrollOutputRunnable(ScriptExecutorFragment fragment, TwoDScrollView v) {
    this.fragment = fragment;
    this.v = v;
  }

  @Override
  public void run() {
    this.v.smoothScrollTo(0, this.v.getChildAt(0).getHeight());
  }
}
