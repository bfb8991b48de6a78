package com.jrummyapps.android.io.files;

import android.content.Intent;

/**
 * Another name for {@link IntentFiles#fromIntent(Intent)}, kept only while
 * texteditor/shell/activities/ScriptExecutorActivity still calls it.
 */
public class FileIntents {

  public static LocalFile getFile(Intent intent) {
    return IntentFiles.fromIntent(intent);
  }

}
