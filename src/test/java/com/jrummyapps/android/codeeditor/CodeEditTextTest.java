/*
 * Exercises CodeEditText inside a CodeEditor hosted by a bare Robolectric activity. setUp builds a
 * fresh activity and editor for each test, and idle drains the main looper so anything the editor
 * posted runs before the assertions. The tests cover the Java keyword colour, the undo/redo
 * history, wrapping search that ignores case, and how line positions and scrolling are clamped to
 * the text.
 */
package com.jrummyapps.android.codeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.jrummyapps.android.codeeditor.widget.CodeEditText;
import com.jrummyapps.android.codeeditor.widget.CodeEditor;
import com.jrummyapps.android.widget.TwoDScrollView;
import com.jrummyapps.busybox.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The code editor widget in an activity: highlighting while typing, history, find, line bounds. */
@RunWith(RobolectricTestRunner.class)
public class CodeEditTextTest {

  private Activity activity;
  private CodeEditor editor;
  private CodeEditText text;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    editor = new CodeEditor(activity);
    activity.setContentView(editor);
    text = editor.getEditor();
  }

  /**
   * Runs every message waiting on the main looper.
   */
  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void javaTextIsHighlightedAfterItChanges() {
    // A separate editor whose codeeditor_file_extension attribute is java, so its highlighter uses
    // the Java rules.
    CodeEditText java = new CodeEditText(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.codeeditor_file_extension, "java").build());
    activity.setContentView(java);
    java.setText("public class A {}");
    idle();
    Integer keyword = java.getHighlighter().getTheme().keyword.foregroundColor;
    // Offset 0 is the start of "public", which must carry the theme's keyword colour once the
    // looper has run.
    assertEquals(keyword, SyntaxHighlightingTest.colourAt(java.getText(), 0));
  }

  @Test
  public void undoAndRedoWalkTheHistory() {
    text.setText("abc");
    text.getText().append("d");
    text.getText().insert(0, "x");
    // Edits were setText, append "d" and insert "x"; undo removes the insert ("abcd"), then the
    // append ("abc"), and canUndo is then false, so setText itself is not an undo step.
    text.undo();
    assertEquals("abcd", text.getText().toString());
    text.undo();
    assertEquals("abc", text.getText().toString());
    assertFalse(text.canUndo());
    text.redo();
    assertEquals("abcd", text.getText().toString());
    // A new edit after redo drops the remaining redo step (the "x" insert).
    text.getText().append("e");
    assertFalse(text.canRedo());
    // Ctrl+Z with nothing left to undo must not fall through to Ctrl+S
    boolean[] saved = {false};
    text.setRequestSaveListener(e -> saved[0] = true);
    // Text is "abcde" here; two undos bring it back to "abc", leaving the history empty before
    // Ctrl+Z is pressed.
    text.undo();
    text.undo();
    text.onKeyDown(KeyEvent.KEYCODE_Z, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 0, KeyEvent.META_CTRL_ON));
    assertEquals("abc", text.getText().toString());
    assertFalse(saved[0]);
  }

  @Test
  public void findNextAndPreviousWrapAround() {
    text.setText("foo bar Foo baz foo");
    idle();
    // The upper-case query matches "foo", "Foo" and "foo" at 0, 8 and 16, so matching ignores
    // case; the fourth forward move wraps back to 0.
    text.setSearchQuery("FOO");
    int[] expected = {0, 8, 16, 0};
    for (int start : expected) {
      assertTrue(text.moveToMatch(true));
      assertEquals(start, text.getSelectionStart());
      assertEquals(start + 3, text.getSelectionEnd());
    }
    // Moving backwards from the match at 0 wraps to the last match at 16.
    assertTrue(text.moveToMatch(false));
    assertEquals(16, text.getSelectionStart());
  }

  @Test
  public void linePositionsStayWithinTheText() {
    StringBuilder lines = new StringBuilder();
    for (int i = 1; i <= 200; i++) {
      lines.append("line ").append(i).append('\n');
    }
    text.setText(lines);
    editor.setWrapLines(false);
    idle();
    assertEquals(0, editor.getYForLine(0));
    assertEquals(text.getHeight(), editor.getYForLine(10000));
    assertTrue(editor.getYForLine(100) > 0 && editor.getYForLine(100) < text.getHeight());
    TwoDScrollView scroller = (TwoDScrollView) editor.getScroller();
    // Both targets lie outside the range: x is clamped to 0 and y to the largest scroll that still
    // fills the viewport.
    scroller.scrollTo(-5, 1000000);
    assertEquals(0, scroller.getScrollX());
    assertEquals(text.getHeight() - scroller.getHeight(), scroller.getScrollY());
  }
}
