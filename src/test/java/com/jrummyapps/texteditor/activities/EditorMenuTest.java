/*
 * Drives TextEditorActivity under Robolectric as a user would. open writes a temp file and waits
 * for the code editor, and click dispatches toolbar menu items. dialog and press handle the dialog
 * fragments those items show, and disk or read check what reached the file. Tests set the activity
 * and fragment fields through open or their own start, and the helpers read those fields, so that
 * setup comes first. Background work is awaited by polling with Editor.until, not assumed finished
 * after one idle.
 */
package com.jrummyapps.texteditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jrummyapps.android.codeeditor.widget.CodeEditText;
import com.jrummyapps.android.codeeditor.widget.CodeEditor;
import com.jrummyapps.android.fileproperties.activities.FilePropertiesActivity;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.widget.discreteseekbar.DiscreteSeekBar;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.callback.CodeEditorFragment;
import com.jrummyapps.texteditor.callback.EmptyEditorFragment;
import com.jrummyapps.texteditor.io.EditorPreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's menu and dialogs, each choice reaching the open editor and the disk. */
@RunWith(RobolectricTestRunner.class)
public class EditorMenuTest {

  /**
   * Each test gets its own empty folder. disk and read resolve names against it, so "sub/copy.txt"
   * reaches a subfolder.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  TextEditorActivity activity;
  CodeEditorFragment fragment;

  /**
   * Writes the text as UTF-8, opens the file through a view intent and waits until the code editor
   * fragment has a view. It then returns that editor's inner CodeEditText.
   */
  CodeEditText open(String name, String text) throws Exception {
    File file = new File(tmp.getRoot(), name);
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    activity = Editor.open(file);
    fragment = Editor.await(activity, CodeEditorFragment.class);
    return editor().getEditor();
  }

  CodeEditor editor() {
    return fragment.getView().findViewById(ViewIds.editor);
  }

  /** Clicks an item of the toolbar's menu (submenus included), as a tap on it does. */
  void click(int id) {
    // Idling first lets a pending menu rebuild finish, so items shown or hidden for the current
    // fragment are in place.
    Editor.idle();
    Menu menu = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
    MenuItem item = find(menu, id);
    assertNotNull("menu item " + id, item);
    // This is the path a toolbar tap takes to the activity. A false return means nothing handled
    // the item, and the test fails.
    assertTrue(activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item));
    // Idling afterwards runs work the handler posted, such as showing a dialog fragment.
    Editor.idle();
  }

  /**
   * Searches depth-first. An item with the id at this level wins, or else the first submenu
   * holding it in menu order; if none does, the result is null.
   */
  static MenuItem find(Menu menu, int id) {
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (item.getItemId() == id) {
        return item;
      }
      if (item.hasSubMenu() && find(item.getSubMenu(), id) != null) {
        return find(item.getSubMenu(), id);
      }
    }
    return null;
  }

  AlertDialog dialog(String tag) {
    // Dialog fragments are committed asynchronously, so this waits for the tag and then executes
    // pending transactions so the dialog exists.
    Editor.until(() -> activity.getFragmentManager().findFragmentByTag(tag) != null);
    activity.getFragmentManager().executePendingTransactions();
    return (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
  }

  void press(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    Editor.idle();
  }

  String disk(String name) throws Exception {
    return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
  }

  @Test
  public void saveWritesTheFileAndSaveAndExitCloses() throws Exception {
    open("a.txt", "one\n").setText("two\n");
    click(ViewIds.action_save);
    Editor.until(() -> "two\n".equals(read("a.txt")));
    // Plain save writes the file and keeps the activity open, while save-and-exit writes and then
    // finishes.
    assertFalse(activity.isFinishing());

    editor().getEditor().setText("three\n");
    click(ViewIds.action_save_and_exit);
    Editor.until(() -> activity.isFinishing());
    assertEquals("three\n", disk("a.txt"));
  }

  /**
   * Returns null while the file is missing or unreadable, so until conditions can poll it without
   * throwing.
   */
  String read(String name) {
    try {
      return disk(name);
    } catch (Exception e) {
      return null;
    }
  }

  @Test
  public void newDocumentFromTheEmptyScreen() {
    // An intent with no data shows the empty screen. Its new-file button opens an editor with no
    // file and the subtitle untitled.
    activity = Editor.start(new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class));
    Editor.await(activity, EmptyEditorFragment.class).getView().findViewById(ViewIds.fab_new_file).performClick();
    fragment = Editor.await(activity, CodeEditorFragment.class);
    assertNull(fragment.getFile());
    assertEquals("untitled", activity.getSupportActionBar().getSubtitle().toString());
  }

  @Test
  public void backWithUnsavedChangesAsks() throws Exception {
    open("b.txt", "keep\n").setText("changed\n");
    activity.onBackPressed();
    // Neutral closes the prompt and stays in the editor. Positive then saves and finishes, so the
    // changed text reaches disk.
    press(dialog("SaveFilePromptDialog"), DialogInterface.BUTTON_NEUTRAL);
    assertFalse(activity.isFinishing());

    activity.onBackPressed();
    press(dialog("SaveFilePromptDialog"), DialogInterface.BUTTON_POSITIVE);
    Editor.until(() -> activity.isFinishing());
    assertEquals("changed\n", disk("b.txt"));
  }

  @Test
  public void backWithoutSavingLeaves() throws Exception {
    open("c.txt", "keep\n").setText("changed\n");
    activity.onBackPressed();
    // Negative finishes at once without writing, so the file keeps its old text.
    press(dialog("SaveFilePromptDialog"), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(activity.isFinishing());
    assertEquals("keep\n", disk("c.txt"));
  }

  @Test
  public void saveAsPicksAFolderAndANameAndOpensTheNewFile() throws Exception {
    open("d.txt", "text\n");
    click(ViewIds.action_save_as);
    DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("DirectoryPickerDialog");
    assertNotNull(picker);
    // A new folder "sub", made through the picker's new-folder dialog, becomes the picked folder.
    picker.getDialog().findViewById(ViewIds.imagebutton1).performClick();
    AlertDialog newFolder = dialog("NewFolderDialog");
    ((EditText) newFolder.findViewById(ViewIds.edittext)).setText("sub");
    press(newFolder, DialogInterface.BUTTON_POSITIVE);
    File sub = new File(tmp.getRoot(), "sub");
    TextView title = picker.getDialog().findViewById(ViewIds.title);
    Editor.until(() -> sub.isDirectory() && title.getText().toString().contains("sub"));
    // This button confirms the picked folder, which reaches SaveAsDialog as its path argument.
    picker.getDialog().findViewById(ViewIds.button2).performClick();

    AlertDialog saveAs = dialog("SaveAsDialog");
    EditText name = saveAs.findViewById(ViewIds.edittext);
    assertEquals(sub.getAbsolutePath(), ((DialogFragment) activity.getFragmentManager()
        .findFragmentByTag("SaveAsDialog")).getArguments().getString("path"));
    // An existing file with the typed name makes the positive button read Overwrite. Empty text
    // disables the button, and a new name makes it read Save.
    Files.write(new File(sub, "d.txt").toPath(), new byte[0]);
    name.setText("d.txt");
    assertEquals("Overwrite", saveAs.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    name.setText("");
    assertFalse(saveAs.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    name.setText("copy.txt");
    assertEquals("Save", saveAs.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    press(saveAs, DialogInterface.BUTTON_POSITIVE);

    Editor.until(() -> "text\n".equals(read("sub/copy.txt")));
    // After save-as, the fragment edits the new file, not d.txt.
    assertEquals("copy.txt", fragment.getFile().getName());
  }

  @Test
  public void findMovesFromMatchToMatch() throws Exception {
    CodeEditText text = open("e.txt", "cat dog cat dog cat\n");
    // In "cat dog cat dog cat" the dogs start at 4 and 12. Submit selects the first, next moves to
    // 12 and previous returns to 4.
    fragment.onQueryTextSubmit("dog");
    assertEquals(4, text.getSelectionStart());
    click(ViewIds.action_next);
    assertEquals(12, text.getSelectionStart());
    click(ViewIds.action_previous);
    assertEquals(4, text.getSelectionStart());
  }

  @Test
  public void undoAndRedo() throws Exception {
    CodeEditText text = open("f.txt", "abc");
    // The append counts as one edit, so a single undo restores abc and redo adds def again.
    text.getText().append("def");
    click(ViewIds.action_undo);
    assertEquals("abc", text.getText().toString());
    click(ViewIds.action_redo);
    assertEquals("abcdef", text.getText().toString());
  }

  @Test
  public void goToLineRefusesALineBeyondTheLast() throws Exception {
    open("g.txt", "1\n2\n3\n");
    click(ViewIds.action_go_to_line);
    AlertDialog goTo = dialog("GoToLineDialog");
    EditText number = goTo.findViewById(ViewIds.edittext);
    // The file has three lines of text, so 9 disables the positive button and 3 enables it.
    number.setText("9");
    assertFalse(goTo.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    number.setText("3");
    assertTrue(goTo.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    press(goTo, DialogInterface.BUTTON_POSITIVE);
  }

  @Test
  public void fontSizeTypefaceAndSwitchesAreKept() throws Exception {
    open("h.java", "class H {}\n");
    EditorPreferences prefs = EditorPreferences.getInstance();

    click(ViewIds.action_font_size);
    AlertDialog size = dialog("TextSizeDialog");
    ((DiscreteSeekBar) size.findViewById(ViewIds.seekbar)).setProgress(20);
    assertEquals("20 pt", ((TextView) size.findViewById(ViewIds.text)).getText().toString());
    press(size, DialogInterface.BUTTON_POSITIVE);
    assertEquals(20, prefs.getTextSize());

    Menu menu = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
    MenuItem fonts = find(menu, ViewIds.action_typeface);
    // Items are matched by title, and choosing Serif stores the family serif.
    for (int i = 0; i < fonts.getSubMenu().size(); i++) {
      if (fonts.getSubMenu().getItem(i).getTitle().toString().equals("Serif")) {
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, fonts.getSubMenu().getItem(i));
      }
    }
    assertEquals("serif", prefs.getFontFamily());

    // Each switch inverts its stored value, whatever that was. Turning highlighting off also
    // removes the editor's highlighter, and turning it on gives one back.
    boolean wrap = prefs.isLineWrapEnabled();
    click(ViewIds.action_line_wrap);
    assertEquals(!wrap, prefs.isLineWrapEnabled());
    boolean numbers = prefs.isLineNumbersEnabled();
    click(ViewIds.action_line_numbers);
    assertEquals(!numbers, prefs.isLineNumbersEnabled());
    click(ViewIds.action_syntax_highlight);
    assertFalse(prefs.isSyntaxHighlightEnabled());
    assertNull(editor().getEditor().getHighlighter());
    click(ViewIds.action_syntax_highlight);
    assertTrue(prefs.isSyntaxHighlightEnabled());
    assertNotNull(editor().getEditor().getHighlighter());
  }

  @Test
  public void colourThemeAppliesAtOnceAndCancelRestoresIt() throws Exception {
    open("i.txt", "x\n");
    EditorPreferences prefs = EditorPreferences.getInstance();
    String first = prefs.getColorTheme().getKey();
    click(ViewIds.action_theme);
    AlertDialog themes = dialog("ColorThemePickerDialog");
    // Clicking a row applies its theme at once, before any button is pressed. Negative then
    // restores the key held before the dialog opened.
    themes.getListView().performItemClick(null, 2, 2);
    assertEquals("Obsidian", prefs.getColorTheme().getLabel());
    press(themes, DialogInterface.BUTTON_NEGATIVE);
    assertEquals(first, prefs.getColorTheme().getKey());
  }

  @Test
  public void languageAndEncodingReachTheEditor() throws Exception {
    CodeEditText text = open("j.txt", "print('héllo')\n");
    click(ViewIds.action_language);
    AlertDialog languages = dialog("LanguagePickerDialog");
    String[] names = activity.getResources().getStringArray(com.jrummyapps.texteditor.LanguageArrayIds.programming_languages);
    // Finding the position by name keeps the test working if the language list is reordered.
    int python = java.util.Arrays.asList(names).indexOf("Python");
    languages.getListView().performItemClick(null, python, python);
    press(languages, DialogInterface.BUTTON_POSITIVE);
    assertEquals("py", text.getHighlighter().getLanguage());

    click(ViewIds.action_encoding);
    AlertDialog encodings = dialog("EncodingPickerDialog");
    String[] items = new String[encodings.getListView().getCount()];
    for (int i = 0; i < items.length; i++) {
      items[i] = encodings.getListView().getItemAtPosition(i).toString();
    }
    int ascii = java.util.Arrays.asList(items).indexOf("US-ASCII");
    encodings.getListView().performItemClick(null, ascii, ascii);
    press(encodings, DialogInterface.BUTTON_POSITIVE);
    // Switching to US-ASCII re-encodes the text. é has no ASCII byte, so it becomes ?, and the
    // fragment reports the new encoding.
    assertEquals("print('h?llo')\n", text.getText().toString());
    assertEquals("US-ASCII", fragment.getEncoding());
  }

  @Test
  public void webEditorOffersItsPartOfTheMenu() throws Exception {
    // 1000 lines of 21 characters make 21,000 bytes, which open in WebEditorFragment instead of
    // the code editor. That editor's menu hides undo but keeps encoding.
    String big = "line of a large file\n".repeat(1000);
    File file = new File(tmp.getRoot(), "big.txt");
    Files.write(file.toPath(), big.getBytes(StandardCharsets.UTF_8));
    activity = Editor.open(file);
    Editor.await(activity, com.jrummyapps.texteditor.callback.WebEditorFragment.class);
    Editor.idle();
    Menu menu = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
    assertFalse(find(menu, ViewIds.action_undo).isVisible());
    assertTrue(find(menu, ViewIds.action_encoding).isVisible());

    // Deleting the file first shows that save writes the web editor's content out again rather
    // than leaving the old file in place.
    file.delete();
    activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, find(menu, ViewIds.action_save));
    Editor.until(() -> file.exists());
    assertEquals(big, disk("big.txt"));
  }

  @Test
  public void printAndProperties() throws Exception {
    open("k.txt", "x\n");
    click(ViewIds.action_print);
    // The printer holds the WebView in pending until its page has loaded. The text is wrapped in a
    // pre element that wraps long lines.
    WebView page = com.jrummyapps.texteditor.print.DocumentPrinter.pending;
    assertEquals("<html><body><pre style=\"white-space: pre-wrap; word-wrap: break-word;\">x\n</pre></body></html>",
        shadowOf(page).getLastLoadDataWithBaseURL().data);
    // The loaded page becomes the print job.
    shadowOf(page).getWebViewClient().onPageFinished(page, null);
    assertNull(com.jrummyapps.texteditor.print.DocumentPrinter.pending);

    // Properties starts FilePropertiesActivity with the open file as a LocalFile in the "file"
    // extra.
    click(ViewIds.action_properties);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(FilePropertiesActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("k.txt", ((LocalFile) started.getParcelableExtra("file")).getName());
  }
}
