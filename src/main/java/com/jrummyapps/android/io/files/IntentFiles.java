package com.jrummyapps.android.io.files;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.jrummyapps.android.application.App;

import java.io.File;
import java.io.Serializable;

/**
 * The file an intent is about.
 */
public class IntentFiles {

  private static final String EXTERNAL_STORAGE_DOCUMENTS = "com.android.externalstorage.documents";

  /**
   * @return the file of the "file" extra (a LocalFile or File, as the app's own screens send it),
   * else of the data Uri: file:// gives its path; content:// an external storage document
   * ("primary:dir/name") under external storage, else the MediaStore "_data" column. Null when
   * none of these gives a path.
   */
  public static LocalFile fromIntent(Intent intent) {
    if (intent == null) {
      return null;
    }
    if (intent.hasExtra("file")) {
      Parcelable parcelable = intent.getParcelableExtra("file");
      if (parcelable instanceof LocalFile) {
        return (LocalFile) parcelable;
      }
      Serializable serializable = intent.getSerializableExtra("file");
      if (serializable instanceof File) {
        return new LocalFile((File) serializable);
      }
    }
    return fromUri(intent.getData());
  }

  /**
   * @return the file a file:// or content:// Uri stands for, or null
   */
  public static LocalFile fromUri(Uri uri) {
    if (uri == null) {
      return null;
    }
    String path = null;
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
      path = uri.getPath();
    } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      path = getExternalStorageDocumentPath(uri);
      if (path == null) {
        path = getDataColumn(uri);
      }
    }
    return TextUtils.isEmpty(path) ? null : new LocalFile(path);
  }

  /** "content://com.android.externalstorage.documents/document/primary:a/b.txt" gives "<ext>/a/b.txt". */
  private static String getExternalStorageDocumentPath(Uri uri) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
        || !EXTERNAL_STORAGE_DOCUMENTS.equals(uri.getAuthority())) {
      return null;
    }
    String documentId;
    try {
      documentId = DocumentsContract.getDocumentId(uri);
    } catch (IllegalArgumentException e) {
      return null;
    }
    int colon = documentId.indexOf(':');
    if (colon < 0) {
      return null;
    }
    String volume = documentId.substring(0, colon);
    String relative = documentId.substring(colon + 1);
    File root = "primary".equalsIgnoreCase(volume)
        ? Environment.getExternalStorageDirectory() : new File("/storage", volume);
    return relative.isEmpty() ? root.getAbsolutePath() : new File(root, relative).getAbsolutePath();
  }

  private static String getDataColumn(Uri uri) {
    Cursor cursor = null;
    try {
      cursor = App.getApplication().getContentResolver().query(uri,
          new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        if (index != -1) {
          return cursor.getString(index);
        }
      }
    } catch (Exception ignored) {
      // not a MediaStore-like provider, or no permission to read it
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

}
