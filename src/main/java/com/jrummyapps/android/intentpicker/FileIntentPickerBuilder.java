/*
 * Fluent options holder for showing an IntentPickerDialog for one file. show() packs the options
 * into the fragment's argument Bundle under the keys that IntentPickerDialog.onCreateDialog reads
 * back, then shows the dialog through the activity's fragment manager.
 */
package com.jrummyapps.android.intentpicker;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;

public final class FileIntentPickerBuilder {

  private final File file;
  private String mimeType;
  private boolean createGrantUri;
  /**
   * Here -1 means no mode was chosen: the key is then left out, and the dialog falls back to
   * SHEET_VIEW_OPEN.
   */
  private int sheetView = -1;

  FileIntentPickerBuilder(File file) {
    this.file = file;
  }

  public FileIntentPickerBuilder setMimeType(String mimeType) {
    this.mimeType = mimeType;
    return this;
  }

  public FileIntentPickerBuilder setCreateGrantUri(boolean createGrantUri) {
    this.createGrantUri = createGrantUri;
    return this;
  }

  public FileIntentPickerBuilder setSheetView(int sheetView) {
    this.sheetView = sheetView;
    return this;
  }

  public void show(Activity activity) {
    IntentPickerDialog dialog = new IntentPickerDialog();
    Bundle args = new Bundle();
    args.putSerializable("file", file);
    args.putBoolean("create_grant_uri", createGrantUri);
    // When no MIME type is given, the dialog works one out from the file and uses text/plain as
    // its fallback.
    if (mimeType != null) {
      args.putString("mime", mimeType);
    }
    if (sheetView != -1) {
      args.putInt("sheet_view", sheetView);
    }
    dialog.setArguments(args);
    dialog.show(activity.getFragmentManager(), "FileIntentPickerDialog");
  }
}
