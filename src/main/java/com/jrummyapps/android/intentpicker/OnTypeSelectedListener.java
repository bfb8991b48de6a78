/*
 * Lets a host activity take the file and the chosen MIME type.
 */
package com.jrummyapps.android.intentpicker;

import java.io.File;

public interface OnTypeSelectedListener {

  void onTypeSelected(File file, String mimeType);

}
