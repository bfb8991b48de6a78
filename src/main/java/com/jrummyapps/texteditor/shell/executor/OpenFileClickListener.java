/*
 * Opens the script shown here in the full text editor activity when the edit button is tapped,
 * passing the fragment's file as the "file" extra.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.jrummyapps.texteditor.activities.TextEditorActivity;

class OpenFileClickListener implements View.OnClickListener {

  final ScriptExecutorFragment fragment;

  OpenFileClickListener(ScriptExecutorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(fragment.getActivity(), TextEditorActivity.class);
    // The cast selects the Parcelable overload of putExtra.
    intent.putExtra("file", (Parcelable) fragment.file);
    fragment.startActivity(intent);
  }
}
