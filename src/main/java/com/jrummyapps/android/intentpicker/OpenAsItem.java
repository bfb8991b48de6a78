/*
 * One row of the open-as list: a MIME type, a string resource id for its title, and a sample file
 * for its icon.
 */
package com.jrummyapps.android.intentpicker;

import com.jrummyapps.android.io.files.LocalFile;

public class OpenAsItem {

  public final String mimeType;
  public final int title;
  public final LocalFile file;

  public OpenAsItem(String mimeType, int title, LocalFile file) {
    this.mimeType = mimeType;
    this.title = title;
    this.file = file;
  }
}
