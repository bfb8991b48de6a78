/*
 * Handles the stop action view. It clears running and rebuilds the menu at once, while a
 * background thread cancels the process and draws a fresh runId so later events from that run are
 * ignored.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.view.View;

class StopClickListener implements View.OnClickListener {

  final ScriptExecutorFragment fragment;

  StopClickListener(ScriptExecutorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    StopRunnable stopRunnable = new StopRunnable(this);
    fragment.running = false;
    new Thread(stopRunnable).start();
    fragment.getActivity().invalidateOptionsMenu();
  }
}
