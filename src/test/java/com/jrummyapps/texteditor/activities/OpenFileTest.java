/*
 * Opens real files written to a temporary folder in TextEditorActivity and checks which fragment
 * shows them: the code editor for short text, the web editor for large text, the hex dump for
 * binary, and the empty screen when loading fails. Files reach the activity through a view intent,
 * a "file" extra carrying a LocalFile, the result of the drawer's open-document picker, and the
 * drawer's recent-files list. The write and text helpers create the files, Editor opens the
 * activity and returns the expected fragment, and recent and contentOf read state back from the
 * drawer and the shown fragment.
 */
package com.jrummyapps.texteditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MenuItem;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.jrummyapps.android.codeeditor.widget.CodeEditor;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.callback.CodeEditorFragment;
import com.jrummyapps.texteditor.callback.EmptyEditorFragment;
import com.jrummyapps.texteditor.callback.HexDumpFragment;
import com.jrummyapps.texteditor.callback.WebEditorFragment;
import com.jrummyapps.texteditor.print.DocumentPrinter;

import android.support.design.widget.NavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four ways a user opens a file, and which screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {

  /**
   * A fresh folder for each test, removed afterwards, so file names never clash between tests.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  File write(String name, byte[] bytes) throws Exception {
    File file = new File(tmp.getRoot(), name);
    Files.write(file.toPath(), bytes);
    return file;
  }

  /**
   * Encodes as UTF-8, so the expected strings in the tests match the file bytes exactly.
   */
  File text(String name, String text) throws Exception {
    return write(name, text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void viewIntentShowsTheTextInTheCodeEditorAndListsItInTheDrawer() throws Exception {
    File file = text("Hello.java", "class Hello {\n  int x = 1;\n}\n");
    TextEditorActivity activity = Editor.open(file);
    CodeEditorFragment fragment = Editor.await(activity, CodeEditorFragment.class);
    CodeEditor editor = fragment.getView().findViewById(ViewIds.editor);
    assertEquals("class Hello {\n  int x = 1;\n}\n", editor.getText().toString());
    // A .java file gets a highlighter attached, which shows the language was picked from the file
    // name.
    assertNotNull(editor.getEditor().getHighlighter());

    assertNotNull(recent(activity, "Hello.java"));
  }

  /** The drawer's recent-files entry with that title, or null. */
  static MenuItem recent(TextEditorActivity activity, String title) {
    NavigationView drawer = activity.findViewById(ViewIds.navigation_drawer);
    android.view.SubMenu recent = drawer.getMenu().findItem(ViewIds.item_recent_files).getSubMenu();
    // Walks the recent-files submenu in order and returns the first item whose title equals the
    // file name.
    for (int i = 0; i < recent.size(); i++) {
      if (recent.getItem(i).getTitle().toString().equals(title)) {
        return recent.getItem(i);
      }
    }
    return null;
  }

  @Test
  public void largeTextGoesToTheWebEditor() throws Exception {
    // 1000 lines of 20 characters make 20000 characters, which the activity hands to the web
    // editor instead of the code editor.
    File file = text("big.txt", "0123456789abcdefghi\n".repeat(1000));
    Editor.await(Editor.open(file), WebEditorFragment.class);
  }

  @Test
  public void binaryGoesToTheHexDump() throws Exception {
    byte[] bytes = new byte[1000];
    for (int i = 0; i < bytes.length; i++) {
      // The cast wraps, so the values run 0 to 255 about four times; the zeros and control bytes
      // mark the content as binary.
      bytes[i] = (byte) i;
    }
    HexDumpFragment fragment = Editor.await(Editor.open(write("blob.bin", bytes)), HexDumpFragment.class);
    ListView list = fragment.getListView();
    // One row holds 16 bytes: 1000 / 16 = 62.5, so the last partial row makes 63.
    assertEquals(63, list.getAdapter().getCount());
  }

  @Test
  public void hexDumpShowsEverySpaceAndPrintsThePlainDump() throws Exception {
    // Five characters plus eleven NULs fill the first 16-byte row; the second row holds only the
    // four bytes of "c  d".
    byte[] bytes = "a   b\0\0\0\0\0\0\0\0\0\0\0c  d".getBytes(StandardCharsets.US_ASCII);
    TextEditorActivity activity = Editor.open(write("spaces.bin", bytes));
    ListView list = Editor.await(activity, HexDumpFragment.class).getListView();
    activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, EditorMenuTest.find(
        ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu(), ViewIds.action_print));

    // Printing loads the dump into the pending web view as HTML; the text between the opening pre
    // tag's closing bracket and the closing pre tag is the plain dump.
    String page = shadowOf(DocumentPrinter.pending).getLastLoadDataWithBaseURL().data;
    String[] printed = page.substring(page.indexOf('>', page.indexOf("<pre")) + 1,
        page.indexOf("</pre>")).split("\n");
    assertEquals("00000000 61202020620000000000000000000000 a   b...........", printed[0]);
    // A short row pads its hex column: four bytes fill 8 of the 32 hex characters, so 24 spaces
    // plus the separating space make 25 before the text.
    assertEquals("00000010 63202064" + " ".repeat(25) + "c  d", printed[1]);
    for (int i = 0; i < printed.length; i++) {
      TextView row = (TextView) list.getAdapter().getView(i, null, list);
      // The on-screen rows use non-breaking spaces so that runs of spaces are kept; with those
      // swapped back, each row must equal its printed line.
      assertEquals(printed[i], row.getText().toString().replace('\u00A0', ' '));
    }
  }

  @Test
  public void missingFileShowsTheEmptyScreenWithTheError() {
    // A file that can be neither read nor written makes the editor ask for storage access first.
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The file is never created, so loading it fails.
    TextEditorActivity activity = Editor.open(new File(tmp.getRoot(), "gone.txt"));
    EmptyEditorFragment fragment = Editor.await(activity, EmptyEditorFragment.class);
    assertEquals("Error opening document", fragment.getArguments().getString("snackbar_message"));
  }

  @Test
  public void scriptRunnersFileExtraOpensTheFile() throws Exception {
    File file = text("run.sh", "#!/system/bin/sh\necho hi\n");
    Intent intent = new Intent().putExtra("file", (Parcelable) new LocalFile(file))
        .setClass(org.robolectric.RuntimeEnvironment.getApplication(), TextEditorActivity.class);
    CodeEditorFragment fragment = Editor.await(Editor.start(intent), CodeEditorFragment.class);
    assertEquals("#!/system/bin/sh\necho hi\n", fragment.getContent());
  }

  @Test
  public void openDocumentFromTheDrawerOpensThePickedFile() throws Exception {
    File file = text("picked.json", "{\"a\": 1}\n");
    TextEditorActivity activity = Editor.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TextEditorActivity.class));
    Editor.await(activity, EmptyEditorFragment.class);
    NavigationView drawer = activity.findViewById(ViewIds.navigation_drawer);
    drawer.getMenu().performIdentifierAction(ViewIds.action_open_document, 0);

    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
    // Feeds the picker's answer back as if the user had chosen the file, which the activity then
    // loads.
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    CodeEditorFragment fragment = Editor.await(activity, CodeEditorFragment.class);
    assertEquals("{\"a\": 1}\n", fragment.getContent());
  }

  @Test
  public void recentFileInTheDrawerOpensAgain() throws Exception {
    File first = text("first.txt", "one\n");
    Editor.await(Editor.open(first), CodeEditorFragment.class);
    TextEditorActivity activity = Editor.open(text("second.txt", "two\n"));
    Editor.await(activity, CodeEditorFragment.class);

    MenuItem item = recent(activity, "first.txt");
    assertNotNull(item);
    // Selecting the entry reloads first.txt into the same activity that is now showing second.txt.
    activity.onNavigationItemSelected(item);
    Editor.until(() -> "one\n".equals(contentOf(activity)));
    assertTrue(activity.getFile().getName().equals("first.txt"));
  }

  static String contentOf(TextEditorActivity activity) {
    // Returns null while the content is another fragment type or its view is not yet created, so
    // the until condition stays false during the reload instead of throwing.
    return Editor.content(activity) instanceof CodeEditorFragment
        && Editor.content(activity).getView() != null
        ? ((CodeEditorFragment) Editor.content(activity)).getContent() : null;
  }
}
