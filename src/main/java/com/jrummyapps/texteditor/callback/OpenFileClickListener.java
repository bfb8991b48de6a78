package com.jrummyapps.texteditor.callback;

import android.view.View;

import com.jrummyapps.android.widget.fab.FloatingActionsMenu;
import com.jrummyapps.texteditor.activities.TextEditorActivity;

class OpenFileClickListener implements View.OnClickListener {

  final EmptyEditorFragment owner;
  final FloatingActionsMenu menu;

  OpenFileClickListener(EmptyEditorFragment owner, FloatingActionsMenu menu) {
    this.owner = owner;
    this.menu = menu;
  }

  @Override
  public void onClick(View v) {
    // Collapses first. Only a TextEditorActivity host gets openDocument; other hosts just see the menu
    // close.
    menu.collapse();
    if (owner.getActivity() instanceof TextEditorActivity) {
      ((TextEditorActivity) owner.getActivity()).openDocument();
    }
  }

}
