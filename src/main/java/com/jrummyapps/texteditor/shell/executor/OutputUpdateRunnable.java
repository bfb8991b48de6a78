/*
 * Runs on the UI thread after the short delay set in scheduleOutputUpdate, rendering the whole
 * accumulated HTML output in a single pass.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.text.Html;
import android.widget.TextView;

class OutputUpdateRunnable implements Runnable {

  final ScriptExecutorFragment fragment;
  final TextView v;

  OutputUpdateRunnable(ScriptExecutorFragment fragment, TextView v) {
    this.fragment = fragment;
    this.v = v;
  }

  @Override
  public void run() {
    this.v.setText(Html.fromHtml(this.fragment.output));
    // Clearing the flag lets the next output event schedule another render.
    this.fragment.outputUpdatePending = false;
    this.fragment.scrollOutputToBottom();
  }
}
