/*
 * Opens the parameter editing dialog for the activity, seeded with the current params string, when
 * the params line is tapped.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.view.View;

import com.jrummyapps.texteditor.shell.params.EditParamsDialog;

class ParamsClickListener implements View.OnClickListener {

  final ScriptExecutorFragment fragment;

  ParamsClickListener(ScriptExecutorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    EditParamsDialog.show(fragment.getActivity(), fragment.params);
  }
}
