package com.jrummyapps.android.fileicons;

import android.graphics.drawable.Drawable;

import com.jrummyapps.android.io.files.FileProxy;

/**
 * Provides icons for different file types
 */
public interface FileIconProvider {

  Drawable getIcon(FileProxy file);

  /**
   * Returns a drawable resource id for the file's type.
   */
  int getIconRes(FileProxy file);

}
