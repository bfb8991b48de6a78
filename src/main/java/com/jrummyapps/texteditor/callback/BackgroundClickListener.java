/*
 * Collapses the floating actions menu when the background behind it is tapped; EmptyEditorFragment
 * attaches it to that background view.
 */
package com.jrummyapps.texteditor.callback;

import android.view.View;

import com.jrummyapps.android.widget.fab.FloatingActionsMenu;

class BackgroundClickListener implements View.OnClickListener {

  final EmptyEditorFragment owner;
  final FloatingActionsMenu menu;

  BackgroundClickListener(EmptyEditorFragment owner, FloatingActionsMenu menu) {
    this.owner = owner;
    this.menu = menu;
  }

  @Override
  public void onClick(View v) {
    menu.collapse();
  }

}
