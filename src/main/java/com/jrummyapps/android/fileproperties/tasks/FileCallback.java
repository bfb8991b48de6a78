/*
 * Receives each file the directory walk keeps, one call per file.
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.io.files.LocalFile;

interface FileCallback {
  void onFile(LocalFile file);
}
