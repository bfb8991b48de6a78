/*
 * Checks which file path IntentFiles.fromIntent finds in an Intent, or null when it finds none.
 * The cases are a file URI, an external-storage document URI, a content URI served by the test's
 * own provider with a MediaStore data column, a web URL, and the app's "file" extra, which wins
 * over the intent's data. The provider is registered under its own authority so the content lookup
 * runs through its query without any real media store.
 */
package com.jrummyapps.android.io.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The file a VIEW/EDIT intent, a document pick or the app's own "file" extra is about. */
@RunWith(RobolectricTestRunner.class)
public class IntentFilesTest {

  @Test
  public void viewIntentWithFileUriOpensThatPath() {
    // The percent-encoded space must come back decoded, so the expected path holds a real space.
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/notes/a%20b.sh"));
    assertEquals("/sdcard/notes/a b.sh", IntentFiles.fromIntent(view).path);
  }

  @Test
  public void contentUrisResolveToFiles() {
    Uri document = DocumentsContract.buildDocumentUri(
        "com.android.externalstorage.documents", "primary:Download/b.json");
    assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/b.json").getAbsolutePath(),
        IntentFiles.fromIntent(new Intent(Intent.ACTION_VIEW, document)).path);

    // Registers MediaProvider under media.test, so the content URI below is answered by its query
    // and the path comes from its single row.
    Robolectric.setupContentProvider(MediaProvider.class, "media.test");
    Uri media = Uri.parse("content://media.test/files/7");
    assertEquals("/storage/emulated/0/Music/c.txt",
        IntentFiles.fromIntent(new Intent().setData(media)).path);

    // A URI that is neither a file nor a content URI gives null, not a result with an empty path.
    assertNull(IntentFiles.fromIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/x"))));
  }

  @Test
  public void fileExtraOfTheScriptRunnerWins() {
    // The cast selects the Parcelable overload of putExtra. The data URI names a different file,
    // so the expected path shows the extra is preferred.
    Intent edit = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///other.txt"))
        .putExtra("file", (android.os.Parcelable) new LocalFile("/data/local/tmp/run.sh"));
    assertEquals("/data/local/tmp/run.sh", IntentFiles.fromIntent(edit).path);
  }

  /** A provider answering with a MediaStore "_data" column. */
  public static class MediaProvider extends ContentProvider {

    @Override public boolean onCreate() {
      return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // Whatever the URI, projection or selection, the cursor has one DATA column and one row. The
      // other provider methods are inert.
      MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
      cursor.addRow(new Object[]{"/storage/emulated/0/Music/c.txt"});
      return cursor;
    }

    @Override public String getType(Uri uri) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}
