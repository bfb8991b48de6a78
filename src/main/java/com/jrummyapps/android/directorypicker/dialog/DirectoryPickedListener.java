/*
 * Callback an activity implements to receive the directory the picker returns.
 */
package com.jrummyapps.android.directorypicker.dialog;

import com.jrummyapps.android.io.files.LocalFile;

public interface DirectoryPickedListener {

  void onDirectoryPicked(LocalFile directory);
}
