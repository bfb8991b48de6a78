/*
 * Wraps a CodeEditText in a scroll container inside a FrameLayout: a vertical ScrollView when
 * lines wrap, a TwoDScrollView when they don't. init creates the editor, reads fill_viewport, and
 * then builds the first scroller through setWrapLines. setWrapLines rebuilds the scroller on each
 * call and returns to the top visible line afterwards. getYForLine turns a line number into a
 * pixel offset, assuming equal line heights, and posted ScrollRunnables use it to scroll. Saved
 * state records the top line and scrolls back to it 100 ms after restore.
 */
package com.jrummyapps.android.codeeditor.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.jrummyapps.android.codeeditor.CodeEditorStyleable;
import com.jrummyapps.android.codeeditor.EditorIds;
import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;
import com.jrummyapps.android.widget.TwoDScrollView;

public class CodeEditor extends FrameLayout {

  /**
   * Package-private so ScrollRunnable, ScrollFindCallback and RehighlightRunnable can read them
   * directly; scroller is replaced on every setWrapLines call, and those helpers read it only when
   * they run.
   */
  CodeEditText editor;
  ViewGroup scroller;

  /**
   * Stored at the end of init and passed to each scroller that setWrapLines creates after that.
   */
  private AttributeSet attributes;
  private boolean fillViewport;
  private boolean wrapLines;

  public CodeEditor(Context context) {
    this(context, null);
  }

  public CodeEditor(Context context, AttributeSet attributes) {
    super(context, attributes);
    init(context, attributes);
  }

  public CodeEditor(Context context, AttributeSet attributes, int defStyle) {
    super(context, attributes, defStyle);
    init(context, attributes);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public CodeEditor(Context context, AttributeSet attributes, int defStyle, int res) {
    super(context, attributes, defStyle, res);
    init(context, attributes);
  }

  protected void init(Context context, AttributeSet attributes) {
    // The editor must exist before setWrapLines runs, since that method configures it and
    // reparents it.
    editor = new CodeEditText(context, attributes);
    editor.setId(EditorIds.codeeditor);
    editor.setFindCallback(new ScrollFindCallback(this));

    TypedArray a = context.obtainStyledAttributes(attributes, CodeEditorStyleable.CodeEditor);

    // Defaults to true when the attribute is absent; it must be read before setWrapLines, which
    // applies it to the new scroller.
    fillViewport = a.getBoolean(CodeEditorStyleable.CodeEditor_codeeditor_fill_viewport, true);
    setWrapLines(editor.isWrapLines());

    this.attributes = attributes;

    a.recycle();
  }

  /**
   * Wraps the parent state in a Bundle under "state", with the top line under "line_number" (-1 if
   * no layout exists yet).
   */
  @Override
  public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();

    Parcelable superState = super.onSaveInstanceState();
    bundle.putParcelable("state", superState);
    bundle.putInt("line_number", getTopLineNumber());

    return bundle;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      Parcelable superState = bundle.getParcelable("state");
      int lineNumber = bundle.getInt("line_number");

      // A value of 0 is what getInt returns for a missing key, so it means nothing to restore; the
      // scroll is posted 100 ms later instead of run now.
      if (scroller != null && lineNumber != 0) {
        scrollToLineDelayed(lineNumber, 100);
      }

      // Unwraps the Bundle so the parent receives exactly the state it produced.
      state = superState;
    }
    super.onRestoreInstanceState(state);
  }

  /**
   * Maps the scroller's scrollY to a layout line, then converts it with editor.getRealLineNumber;
   * returns -1 before the editor has a layout.
   */
  public int getTopLineNumber() {
    Layout layout = editor.getLayout();
    if (layout == null) {
      return -1;
    } else {
      int line = layout.getLineForVertical(scroller.getScrollY());
      return editor.getRealLineNumber(line);
    }
  }

  /**
   * Same as getTopLineNumber, but probes at scrollY plus the visible drawing-rect height.
   */
  public int getBottomLineNumber() {
    Layout layout = editor.getLayout();
    if (layout == null) {
      return -1;
    } else {
      Rect rect = new Rect();
      scroller.getDrawingRect(rect);
      int line = layout.getLineForVertical(rect.height() + scroller.getScrollY());
      return editor.getRealLineNumber(line);
    }
  }

  public int getYForLine(int lineNumber) {
    int lineCount = editor.getLineCount();
    if (lineCount == 0) {
      return 0;
    }
    int height = editor.getHeight();
    int y = height / lineCount;

    if (wrapLines) {
      boolean[] realLines = editor.getRealLines();
      if (realLines != null) {
        // Caps the request at the array length, so the loop cannot look for more true entries than
        // exist.
        int line = Math.min(lineNumber, realLines.length);

        int realLine = 0;
        int fakeLine = 0;
        for (int i = 0; realLine < line && i < realLines.length; i++) {
          if (realLines[i]) {
            realLine++;
          } else {
            fakeLine++;
          }
        }
        lineNumber = realLine + fakeLine;
      }
    }

    y *= lineNumber - 1;

    if (y < 0) {
      y = 0;
    } else if (y > height) {
      y = height;
    }

    return y;
  }

  public void scrollToLine(int line) {
    scrollToLineDelayed(line, 0);
  }

  /**
   * Needs scroller to be non-null; the runnable computes the y only when it runs.
   */
  public void scrollToLineDelayed(int line, int delay) {
    scroller.postDelayed(new ScrollRunnable(this, line), delay);
  }

  /**
   * Scrolls only if the scroller is one of the two known types; x stays 0.
   */
  public void smoothScrollToLine(int line) {
    if (scroller instanceof ScrollView) {
      ScrollView scroller = (ScrollView) this.scroller;
      scroller.smoothScrollTo(0, getYForLine(line));
    } else if (scroller instanceof TwoDScrollView) {
      TwoDScrollView scroller = (TwoDScrollView) this.scroller;
      scroller.smoothScrollTo(0, getYForLine(line));
    }
  }

  /**
   * Rebuild order matters. The top line is read from the old scroller, the editor is detached, a
   * new scroller is built and filled, the scroll back is posted, and only then is the scroller
   * attached to this frame.
   */
  public void setWrapLines(boolean wrapLines) {
    this.wrapLines = wrapLines;
    editor.setWrapLines(wrapLines);

    int lineNumber = getTopLineNumber();

    // remove from previous viewparent
    if (scroller != null) {
      // The editor can have only one parent; adding it to the new scroller while it is still
      // attached would throw IllegalStateException.
      scroller.removeView(editor);
    }

    // remove top scroller
    if (getChildCount() > 0) {
      removeAllViews();
    }

    if (wrapLines) {
      scroller = new ScrollView(getContext(), attributes);
    } else {
      scroller = new TwoDScrollView(getContext(), attributes);
    }
    scroller.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    scroller.addView(editor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    scroller.setId(EditorIds.codescroller);

    // Reapplies the stored flag, because the freshly created scroller does not carry the old one's
    // setting.
    setFillViewport(fillViewport);

    // Both -1 (no layout) and 0 skip the scroll back.
    if (lineNumber > 0) {
      scrollToLine(lineNumber);
    }
    addView(scroller);
  }

  public void setText(CharSequence text) {
    editor.setText(text);
  }

  public CharSequence getText() {
    return editor.getText();
  }

  /**
   * A null highlighter is passed to the editor but leaves all colors unchanged. Otherwise the
   * theme colors the frame, scroller and editor, highlighting runs now, and it runs again 500 ms
   * later.
   */
  public void setHighlighter(SyntaxHighlighter highlighter) {
    editor.setHighlighter(highlighter);
    if (highlighter != null) {
      SyntaxColorTheme theme = highlighter.getTheme();
      setBackgroundColor(theme.backgroundColor);
      scroller.setBackgroundColor(theme.backgroundColor);
      editor.setBackgroundColor(theme.backgroundColor);
      editor.setTextColor(theme.foregroundColor);
      editor.rehighlight();
      editor.postDelayed(new RehighlightRunnable(this), 500);
    }
  }

  /**
   * The theme must be non-null, since its backgroundColor is read directly.
   */
  public void setColorTheme(SyntaxColorTheme theme) {
    editor.setColorTheme(theme);
    setBackgroundColor(theme.backgroundColor);
    scroller.setBackgroundColor(theme.backgroundColor);
  }

  /**
   * Stored so that later setWrapLines rebuilds apply the same value.
   */
  public void setFillViewport(boolean b) {
    fillViewport = b;
    if (scroller instanceof ScrollView) {
      ScrollView scrollView = (ScrollView) scroller;
      scrollView.setFillViewport(b);
    } else if (scroller instanceof TwoDScrollView) {
      TwoDScrollView scrollView = (TwoDScrollView) scroller;
      scrollView.setFillViewport(b);
    }
  }

  public CodeEditText getEditor() {
    return editor;
  }

  public ViewGroup getScroller() {
    return scroller;
  }
}
