/*
 * Click handler for the paint button that moves the script's editor to the next colour theme
 * through cycleColorTheme.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.view.View;

class CycleThemeClickListener implements View.OnClickListener {

  final ScriptExecutorFragment fragment;

  CycleThemeClickListener(ScriptExecutorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.cycleColorTheme();
  }
}
