/*
 * Callbacks the directory picker view raises for its cancel, new-folder and select actions.
 */
package com.jrummyapps.android.directorypicker.widget;

import com.jrummyapps.android.io.files.LocalFile;

public interface PickerListener {

  void onCancel();

  void onNewFolder(LocalFile directory);

  void onFileSelected(LocalFile directory);
}
