/*
 * Bus message carrying a folder name typed in the new-folder dialog.
 */
package com.jrummyapps.android.directorypicker.dialog;

public final class NewFolderEvent {

  public final String name;

  public NewFolderEvent(String name) {
    this.name = name;
  }
}
