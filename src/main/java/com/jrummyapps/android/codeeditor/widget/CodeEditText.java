/*
 * A code-editing EditText: before the normal text drawing it paints a line-number gutter and a
 * current-line band, and it maps Ctrl shortcuts, Tab and auto-indenting Enter onto editor actions.
 * Undo and redo go through EditHistory, find-next and find-previous go through SearchResult, and
 * colouring is handed to a SyntaxHighlighter. realLines and lineCount are rebuilt by
 * updateRealLines whenever the layout's line count changes, and onDraw, getRealLineCount and
 * getRealLineNumber all read them. historyEnabled is held false while setText, undo and redo
 * replace text. All three objects are saved to and restored from a Bundle with the view state.
 */
package com.jrummyapps.android.codeeditor.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.Selection;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.jrummyapps.android.codeeditor.CodeEditorStyleable;
import com.jrummyapps.android.codeeditor.EditorIds;
import com.jrummyapps.android.codeeditor.preferences.EditorPreferences;
import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

import java.util.LinkedList;

public class CodeEditText extends EditText {

  /**
   * Both rectangles are refilled on every onDraw, so drawing allocates none.
   */
  private final Rect drawingRect = new Rect();
  private final Rect lineBounds = new Rect();
  private final Paint currentLinePaint = new Paint();
  private final Paint lineNumberPaint = new Paint();

  EditHistory editHistory = new EditHistory();

  /**
   * Set true in init only when the history attribute is on and the view is not in edit mode;
   * briefly false during programmatic replacements.
   */
  boolean historyEnabled;

  private boolean showLineNumbers;
  private boolean wrapLines;
  private boolean autoIndent;

  private float density;

  /**
   * Only stored and returned in this class.
   */
  int updateDelay;

  private int padding;
  /**
   * Number shown beside the first line; nothing in this class changes it.
   */
  private int lineNumberStart = 1;
  private int lineNumberSpacing;
  private int lineNumberWidth;
  private int lineNumberX;
  /**
   * Digit count of lineCount, cached so lineNumberX is recomputed only when the count gains or
   * loses a digit.
   */
  private int lineNumberDigits;
  /**
   * Copy of getLineCount() taken by the last rebuild in updateRealLines.
   */
  private int lineCount;

  /**
   * Entry i is true when layout row i starts a new logical line (the first row, or one preceded by
   * a newline); false rows are wrapped continuations.
   */
  private boolean[] realLines;

  SyntaxHighlighter highlighter;
  boolean highlightEnabled = true;

  /**
   * Null when no search is active; moveToMatch then returns false.
   */
  SearchResult searchResult;

  private SaveRequestListener saveRequestListener;
  private FindCallback findCallback;

  final Runnable highlightRunnable = new HighlightRunnable(this);

  public CodeEditText(Context context) {
    this(context, null);
  }

  public CodeEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  /**
   * Called by the three constructors, simply to avoid code redundancy.
   */
  protected void init(Context context, AttributeSet attrs) {
    // Preferences supply the defaults for every attribute the XML leaves unset.
    EditorPreferences preferences = new EditorPreferences(getContext());

    TypedArray a = context.obtainStyledAttributes(attrs, CodeEditorStyleable.CodeEditor);
    showLineNumbers = a.getBoolean(CodeEditorStyleable.CodeEditor_codeeditor_line_numbers, preferences.isLineNumbersEnabled());
    wrapLines = a.getBoolean(CodeEditorStyleable.CodeEditor_codeeditor_wrap_lines, preferences.isLineWrapEnabled());
    int textSize = a.getInt(CodeEditorStyleable.CodeEditor_codeeditor_text_size, preferences.getTextSize());
    boolean history = a.getBoolean(CodeEditorStyleable.CodeEditor_codeeditor_history, true);
    boolean syntaxHighlight = a.getBoolean(CodeEditorStyleable.CodeEditor_codeeditor_syntax_highlight, preferences.isSyntaxHighlightEnabled());
    String extension = a.getString(CodeEditorStyleable.CodeEditor_codeeditor_file_extension);
    String fontFamily = a.getString(CodeEditorStyleable.CodeEditor_codeeditor_font_family);
    String themePath = a.getString(CodeEditorStyleable.CodeEditor_codeeditor_syntax_highlight_theme);
    int maxHistory = a.getInt(CodeEditorStyleable.CodeEditor_codeeditor_max_history, 1000);
    // Auto-indent defaults to on only when a file extension attribute is given.
    autoIndent = a.getBoolean(CodeEditorStyleable.CodeEditor_codeeditor_auto_indent, !TextUtils.isEmpty(extension));

    themePath = themePath == null ? "syntaxcolorthemes/notepadplusplus.json" : themePath;

    density = getContext().getResources().getDisplayMetrics().density;
    // Measurements are in dp; at density 2.0, padding becomes 8 px and the spacing 2 px.
    padding = (int) Math.round(4.0 * density);
    lineNumberSpacing = (int) Math.round(1.0 * density);
    // Recycled only after the last attribute read, since the TypedArray is unusable afterwards.
    a.recycle();

    currentLinePaint.setColor(Color.BLACK);
    // Alpha 45 of 255 gives a faint translucent band over the cursor's line.
    currentLinePaint.setAlpha(45);

    lineNumberPaint.setColor(Color.GRAY);
    // Right alignment makes lineNumberX the right edge of every number, so numbers of different
    // widths line up.
    lineNumberPaint.setTextAlign(Paint.Align.RIGHT);
    lineNumberPaint.setTypeface(Typeface.MONOSPACE);
    lineNumberPaint.setAntiAlias(true);

    // setup the edit text
    setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        | InputType.TYPE_TEXT_FLAG_MULTI_LINE
        | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
    setSingleLine(false);
    // Horizontal scrolling is on exactly when lines are not wrapped.
    setHorizontallyScrolling(!wrapLines);
    setTextSize(textSize);
    setGravity(Gravity.TOP);

    // In the layout preview, fonts, history, padding and highlighter setup are skipped.
    if (!isInEditMode()) {
      fontFamily = fontFamily == null ? preferences.getFontFamily() : fontFamily;
      // If creating the typeface throws, the exception is swallowed and the current font stays.
      try {
        Typeface typeface = Typeface.create(fontFamily, Typeface.NORMAL);
        setTypeface(typeface);
      } catch (Throwable ignored) {
      }

      // setup the edit history
      if (history) {
        addTextChangedListener(new HistoryWatcher(this));
        editHistory.setMaxSize(maxHistory);
        historyEnabled = true;
      }

      postInvalidate();
      refreshDrawableState();

      // offset the line number padding
      lineNumberWidth = padding;
      if (showLineNumbers) {
        // Gutter width is digits times the number text size plus one density unit; with text size
        // 14 at density 2, the paint size is 23.8, so one digit gives 25 px, plus spacing gives
        // 27.
        lineNumberWidth = (int) (Integer.toString(getLineCount()).length() * lineNumberPaint.getTextSize() + density);
        lineNumberWidth += lineNumberSpacing;
        setPadding(lineNumberWidth, padding, padding, padding);
      } else {
        setPadding(padding, padding, padding, padding);
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // setBackground exists from API 16; older versions use the deprecated setter.
        setBackground(null);
      } else {
        setBackgroundDrawable(null);
      }

      // Setup the line numbers
      addTextChangedListener(new LineNumberWatcher(this));

      // initialize the syntax highlighter
      if (syntaxHighlight) {
        SyntaxColorTheme theme = SyntaxColorTheme.loadFromAssets(context.getAssets(), themePath);
        // With no extension attribute, the highlighter is created for an empty extension.
        extension = extension == null ? "" : extension;
        setHighlighter(SyntaxHighlighter.createHighlighter(theme, extension));
      }
    }
  }

  @Override public void setTextSize(float size) {
    // Line numbers are drawn at 85% of the text size in pixels; size 14 at density 2 gives 23.8
    // px, and with one digit lineNumberX is int(23.8 × 0.75) = 17.
    float scaledSize = density * size * .85f;
    lineNumberPaint.setTextSize(scaledSize);
    lineNumberDigits = Integer.toString(lineCount).length();
    lineNumberX = (int) (scaledSize * lineNumberDigits * 0.75f);
    super.setTextSize(size);
  }

  /**
   * realLines must be rebuilt before the loop, because the loop indexes it up to lineCount, and
   * the gutter padding is adjusted before super draws the text.
   */
  @Override public void onDraw(Canvas canvas) {
    getDrawingRect(drawingRect);
    updateRealLines();
    int currentLine = getCurrentCursorLine();
    updateLinePadding();
    int lineNumber = lineNumberStart;

    // Going from 9 to 10 lines makes the digit count 2, moving the number edge to 2 × 23.8 × 0.75
    // ≈ 35 px.
    if (Integer.toString(lineCount).length() != lineNumberDigits) {
      lineNumberDigits = Integer.toString(lineCount).length();
      lineNumberX = (int) (lineNumberDigits * lineNumberPaint.getTextSize() * 0.75f);
    }

    // Walks every layout row, not only the visible ones.
    for (int i = 0; i < lineCount; i++) {
      int baseline = getLineBounds(i, lineBounds);
      if (currentLine == i && isFocused()) {
        canvas.drawRect(lineBounds, currentLinePaint);
      }
      if (showLineNumbers) {
        // When wrapping, only rows that start a logical line get a number, so a continuation row
        // shows none and the counter advances only when a number is drawn.
        if (!wrapLines || realLines[i]) {
          canvas.drawText(Integer.toString(lineNumber), lineNumberX, baseline, lineNumberPaint);
          lineNumber++;
        }
        // Separator between the gutter and the text, at padding plus lineNumberX; it is redrawn on
        // every iteration.
        canvas.drawLine(padding + lineNumberX, drawingRect.top, padding + lineNumberX, drawingRect.bottom, lineNumberPaint);
      }
    }
    super.onDraw(canvas);
  }

  /**
   * With Ctrl held, the shortcuts go through onTextContextMenuItem. Ctrl+Z or Ctrl+Y with nothing
   * to undo or redo, and Ctrl+S, still return true, so the key is consumed. Tab replaces the
   * selection with four spaces.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = true;
    if (event.isCtrlPressed()) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_X:
          result = onTextContextMenuItem(android.R.id.cut);
          break;
        case KeyEvent.KEYCODE_C:
          result = onTextContextMenuItem(android.R.id.copy);
          break;
        case KeyEvent.KEYCODE_V:
          result = onTextContextMenuItem(android.R.id.paste);
          break;
        case KeyEvent.KEYCODE_Z:
          if (canUndo()) {
            result = onTextContextMenuItem(EditorIds.undo);
          }
          break;
        case KeyEvent.KEYCODE_Y:
          if (canRedo()) {
            result = onTextContextMenuItem(EditorIds.redo);
          }
          break;
        case KeyEvent.KEYCODE_S:
          if (saveRequestListener != null) saveRequestListener.onEditTextReady(this);
          break;
        case KeyEvent.KEYCODE_A:
          result = onTextContextMenuItem(android.R.id.selectAll);
          break;
        default:
          result = super.onKeyDown(keyCode, event);
          break;
      }
    } else {
      switch (keyCode) {
        case KeyEvent.KEYCODE_ENTER:
          result = handleEnterKey(keyCode, event);
          break;
        case KeyEvent.KEYCODE_TAB:
          insertText("    ");
          break;
        default:
          result = super.onKeyDown(keyCode, event);
          break;
      }
    }
    return result;
  }

  /**
   * Releases of the keys handled in onKeyDown are consumed, so super never sees an up event
   * without its matching down event.
   */
  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    boolean result = true;
    if (event.isCtrlPressed()) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_S:
        case KeyEvent.KEYCODE_X:
        case KeyEvent.KEYCODE_C:
        case KeyEvent.KEYCODE_V:
        case KeyEvent.KEYCODE_Y:
        case KeyEvent.KEYCODE_Z:
        case KeyEvent.KEYCODE_A:
          break;
        default:
          result = super.onKeyUp(keyCode, event);
          break;
      }
    } else {
      switch (keyCode) {
        case KeyEvent.KEYCODE_TAB:
        case KeyEvent.KEYCODE_ENTER:
          break;
        default:
          result = super.onKeyUp(keyCode, event);
          break;
      }
    }
    return result;
  }

  /**
   * Undo and redo ids are handled here and reported as handled; every other id goes to super.
   */
  @Override public boolean onTextContextMenuItem(int id) {
    if (id == EditorIds.undo) {
      undo();
    } else if (id == EditorIds.redo) {
      redo();
    } else {
      return super.onTextContextMenuItem(id);
    }
    return true;
  }

  /**
   * Call this to highlight the text. This should do nothing if a {@link SyntaxHighlighter} has not been provided.
   */
  public void highlight() {
    if (highlighter != null) {
      try {
        highlighter.highlight(getText());
      } catch (Exception e) {
        Log.e("CodeEditText", "Error highlighting text", e);
      }
    }
  }

  /**
   * Re-highlights the code
   */
  public void rehighlight() {
    // highlightEnabled is false only for the length of the synchronous highlight call.
    highlightEnabled = false;
    highlight();
    highlightEnabled = true;
  }

  /**
   * Get the current {@link SyntaxHighlighter}
   */
  public SyntaxHighlighter getHighlighter() {
    return highlighter;
  }

  /**
   * Set the {@link SyntaxHighlighter} to be used when highlighting text.
   */
  public void setHighlighter(SyntaxHighlighter highlighter) {
    // Spans are cleared only when the highlighter is removed; swapping one highlighter for another
    // leaves the existing spans in place.
    if (highlighter == null && this.highlighter != null) {
      this.highlighter.clearSpans(getText());
    }
    this.highlighter = highlighter;
    if (highlighter != null) {
      setBackgroundColor(highlighter.getTheme().backgroundColor);
      setTextColor(highlighter.getTheme().foregroundColor);
    }
  }

  /**
   * Colours are applied even without a highlighter; rehighlight then does nothing.
   */
  public void setColorTheme(SyntaxColorTheme theme) {
    if (highlighter != null) {
      highlighter.setTheme(theme);
    }
    setBackgroundColor(theme.backgroundColor);
    setTextColor(theme.foregroundColor);
    rehighlight();
  }

  public void setExtension(String extension) {
    if (highlighter != null) {
      // Without a highlighter this does nothing; otherwise a new highlighter for the extension
      // reuses the current theme.
      setHighlighter(SyntaxHighlighter.createHighlighter(highlighter.getTheme(), extension));
    }
  }

  public int getUpdateDelay() {
    return updateDelay;
  }

  public void setUpdateDelay(int delay) {
    this.updateDelay = delay;
  }

  /**
   * Returns the layout row, not the logical line, or -1 when there is no selection or no layout
   * yet.
   */
  public int getCurrentCursorLine() {
    int selectionStart = Selection.getSelectionStart(getText());
    if (selectionStart != -1 && getLayout() != null) {
      return getLayout().getLineForOffset(selectionStart);
    } else {
      return -1;
    }
  }

  public boolean[] getRealLines() {
    return realLines;
  }

  /**
   * realLines is filled during drawing; it is brought up to date here, as this may be asked before
   * the first draw.
   */
  public int getRealLineCount() {
    updateRealLines();
    int rlines = 0;
    for (boolean real : realLines) {
      if (real) rlines++;
    }
    return rlines;
  }

  /**
   * Maps layout row line to its logical line number: it steps back to the row where that line
   * starts and counts true entries up to it. With realLines [T,F,T,T], row 1 gives 1 and row 3
   * gives 3. Rows of 0 or less, or past the end, give 0.
   */
  public int getRealLineNumber(int line) {
    if (line <= 0) return 0;
    updateRealLines();
    int len = getLineCount();
    int rlines = lineNumberStart - 1;
    for (int i = len - 1; i >= 0; i--) {
      if (i == line) {
        while (!realLines[i]) i--;
        for (int j = 0; j < len; j++) {
          if (realLines[j]) rlines++;
          if (j == i) return rlines;
        }
      }
    }
    return 0;
  }

  public void setShowLineNumbers(boolean showLineNumbers) {
    this.showLineNumbers = showLineNumbers;
    // Padding is reset to uniform here; onDraw's updateLinePadding recomputes the gutter.
    setPadding(padding, padding, padding, padding);
    invalidate();
  }

  protected void updateLinePadding() {
    if (showLineNumbers) {
      // Width is computed as in init; padding is reapplied only when it differs from the stored
      // width.
      int lineNumberWidth = (int) (Integer.toString(lineCount).length() * lineNumberPaint.getTextSize() + density);
      if (this.lineNumberWidth != lineNumberWidth) {
        this.lineNumberWidth = lineNumberWidth;
        this.lineNumberWidth += lineNumberSpacing;
        setPadding(this.lineNumberWidth, padding, padding, padding);
      }
    } else {
      this.lineNumberWidth = padding;
      this.lineNumberWidth += lineNumberSpacing;
    }
  }

  public void updateRealLines() {
    // The flags are rebuilt only when missing or when the line count changed.
    if (realLines == null || lineCount != getLineCount()) {
      lineCount = getLineCount();
      realLines = new boolean[lineCount];
      Layout layout = getLayout();
      String text = getText().toString();
      if (layout != null && lineCount != 0) {
        realLines[0] = true;
        for (int i = 1; i < lineCount; i++) {
          // Looks at the character just before row i starts; for "ab\ncd", row 1 starts at offset
          // 3 and offset 2 is '\n', so row 1 is real. With no layout or zero lines, all flags stay
          // false.
          char c = text.charAt(layout.getLineStart(i) - 1);
          realLines[i] = c == '\n' || c == '\r';
        }
      }
    }
  }

  protected void insertText(String value) {
    // A missing selection (-1) counts as offset 0, and min and max handle a selection made
    // backwards.
    int selectionStart = Math.max(getSelectionStart(), 0);
    int selectionEnd = Math.max(getSelectionEnd(), 0);
    int min = Math.min(selectionStart, selectionEnd);
    int max = Math.max(selectionStart, selectionEnd);

    getText().replace(min, max, value, 0, value.length());
  }

  /**
   * Copies the whitespace at the start of the cursor's row, up to the cursor, and adds four spaces
   * when the character before the cursor is '{'. Super then inserts the newline, and the
   * indentation is inserted after it. For "  if (x) {" with the cursor at the end, the new line
   * gets six spaces.
   */
  protected boolean handleEnterKey(int keyCode, KeyEvent event) {
    boolean result = false;
    if (!autoIndent) {
      result = super.onKeyDown(keyCode, event);
    } else {
      try {
        // Start offset of the row holding the cursor.
        int charWidth = getLayout().getLineStart(getCurrentCursorLine());
        int end = getSelectionStart();
        String lineText = getText().toString();
        String curLine = lineText.substring(charWidth, end);
        StringBuilder indentation = new StringBuilder();

        for (char a : curLine.toCharArray()) {
          if (Character.isWhitespace(a)) {
            indentation.append(a);
          } else {
            break;
          }
        }

        // With the cursor at offset 0, this read throws; the catch then falls back to a plain
        // Enter because super has not run yet.
        char fc = lineText.charAt(end - 1);
        switch (fc) {
          case '{': {
            indentation.append("    ");
            break;
          }
        }

        result = super.onKeyDown(keyCode, event);
        insertText(indentation.toString());
      } catch (Exception e) {
        if (!result) {
          return super.onKeyDown(keyCode, event);
        }
      }
      result = true;
    }
    return result;
  }

  protected void setFindCallback(FindCallback callback) {
    this.findCallback = callback;
  }

  public void search(String query) {
    // Runs on the shared thread pool with a snapshot of the text and the query.
    new SearchTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getText().toString(), query);
  }

  /**
   * Searches the current text at once, so a following {@link #moveToMatch(boolean)} finds the
   * matches.
   */
  public void setSearchQuery(String query) {
    // Synchronous, unlike search, so searchResult is set when this returns.
    searchResult = new TextSearch(getText().toString()).find(query);
  }

  public void clearSearch() {
    this.searchResult = null;
  }

  /**
   * Steps to the next or previous match, wrapping around: with 3 matches at index 2, next goes to
   * 0; at the initial -1, previous goes to 2. With no matches, the lookup throws, is logged, and
   * false is returned.
   */
  public boolean moveToMatch(boolean next) {
    if (searchResult != null) {
      int lines = getLineCount();
      int index = next ? searchResult.getCurrentIndex() + 1 : searchResult.getCurrentIndex() - 1;

      int size = searchResult.matches.size();
      // lines > 0 keeps getHeight() / lines below valid; the wrap-around bounds the index.
      if (lines > 0) {
        if (index >= size) {
          index = next ? 0 : size - 1;
        } else if (index < 0) {
          index = next ? 0 : size - 1;
        }
        int location;
        try {
          location = searchResult.matches.get(index);
        } catch (IndexOutOfBoundsException e) {
          Log.e("CodeEditText", "Error getting location at " + index, e);
          return false;
        }
        searchResult.setCurrentIndex(index);
        Layout layout = getLayout();
        int line = 0;
        int total = 0;

        // Adds up row lengths until the total passes the match offset; for rows of 4 and 4
        // characters, offset 5 lands in row 1.
        for (; line < lines; line++) {
          total += layout.getLineEnd(line) - layout.getLineStart(line);
          if (total > location) {
            break;
          }
        }

        // Takes the average row height above the row's top, so the match appears one row below the
        // top edge.
        int height = getHeight() / lines;
        int position = layout.getLineTop(line) - height;

        if (findCallback != null) {
          findCallback.onScrollRequested(position);
        } else {
          scrollTo(0, position);
        }

        try {
          // Selects the match across the query's length.
          setSelection(searchResult.matches.get(index), searchResult.matches.get(index) + searchResult.query.length());
        } catch (IndexOutOfBoundsException ignored) {
        }

        return true;
      }
    }
    return false;
  }

  public EditHistory getEdits() {
    return editHistory;
  }

  public void setRequestSaveListener(SaveRequestListener saveRequestListener) {
    this.saveRequestListener = saveRequestListener;
  }

  public void setAutoIndent(boolean autoIndent) {
    this.autoIndent = autoIndent;
  }

  public boolean isWrapLines() {
    return wrapLines;
  }

  public void setWrapLines(boolean wrapLines) {
    this.wrapLines = wrapLines;
    setHorizontallyScrolling(!wrapLines);
  }

  @Override public void setText(CharSequence text, TextView.BufferType type) {
    // Restores the previous flag value, so history that was off stays off.
    boolean enabled = this.historyEnabled;
    this.historyEnabled = false;
    super.setText(text, type);
    this.historyEnabled = enabled;
  }

  /**
   * Steps the index back, replaces the edit's new text (position to position plus its length) with
   * the old text, removes all underline spans, and puts the cursor after the restored text. For an
   * edit at 10 from "a" to "bcd", offsets 10 to 13 become "a" and the cursor lands at 11.
   */
  public void undo() {
    final EditItem edit = editHistory.previousItem();
    if (edit != null) {
      Editable text = getEditableText();
      final int start = edit.position;
      final int end = start + (edit.newText != null ? edit.newText.length() : 0);

      historyEnabled = false;
      text.replace(start, end, edit.oldText);
      historyEnabled = true;

      UnderlineSpan spans[] = text.getSpans(0, text.length(), UnderlineSpan.class);
      for (UnderlineSpan span : spans) {
        text.removeSpan(span);
      }

      Selection.setSelection(text, edit.oldText == null ? start : edit.oldText.length() + start);
    }
  }

  /**
   * Mirrors undo: the old text's range is replaced with the new text, and the index steps forward.
   */
  public void redo() {
    final EditItem edit = editHistory.nextItem();
    if (edit != null) {
      Editable text = getEditableText();
      final int start = edit.position;
      final int end = start + (edit.oldText != null ? edit.oldText.length() : 0);

      historyEnabled = false;
      text.replace(start, end, edit.newText);
      historyEnabled = true;
      final UnderlineSpan[] spans = text.getSpans(0, text.length(), UnderlineSpan.class);
      for (UnderlineSpan span : spans) {
        text.removeSpan(span);
      }

      Selection.setSelection(text, edit.newText == null ? start : edit.newText.length() + start);
    }
  }

  public boolean canRedo() {
    // Items at or past currentIndex are undone edits that can be redone.
    return editHistory.currentIndex < editHistory.items.size();
  }

  public boolean canUndo() {
    return editHistory.currentIndex > 0;
  }

  /**
   * highlighter and searchResult may be null and are stored as such.
   */
  @Override public Parcelable onSaveInstanceState() {
    Bundle b = new Bundle();
    b.putParcelable("state", super.onSaveInstanceState());
    b.putParcelable("edits", editHistory);
    b.putParcelable("matches", searchResult);
    b.putParcelable("highlighter", highlighter);
    return b;
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle b = (Bundle) state;
      state = b.getParcelable("state");
      // These fields are replaced outright with what the Bundle holds; a state that is not a
      // Bundle passes straight to super.
      editHistory = b.getParcelable("edits");
      searchResult = b.getParcelable("matches");
      highlighter = b.getParcelable("highlighter");
    }
    super.onRestoreInstanceState(state);
  }

  /**
   * Tracks {@link CodeEditText} edits
   */
  public static final class EditHistory implements Parcelable {

    /**
     * A negative value means unbounded; init sets it from the attribute, whose default is 1000.
     */
    private int maxSize = -1;

    final LinkedList<EditItem> items = new LinkedList<>();
    /**
     * Number of edits currently applied; equals items.size() when nothing has been undone.
     */
    int currentIndex = 0;

    EditHistory() {

    }

    EditHistory(Parcel in) {
      // The read order must match writeToParcel: items, then the index, then the limit.
      in.readList(items, EditItem.class.getClassLoader());
      currentIndex = in.readInt();
      maxSize = in.readInt();
    }

    private void setMaxSize(int maxSize) {
      this.maxSize = maxSize;
      if (this.maxSize >= 0) {
        trimHistory();
      }
    }

    /**
     * Adding an edit discards the redo tail; with 5 items at index 3, two are removed, the new one
     * is appended, and the index becomes 4.
     */
    void addItem(EditItem item) {
      while (items.size() > currentIndex) {
        items.removeLast();
      }
      items.add(item);
      currentIndex++;
      if (maxSize >= 0) {
        trimHistory();
      }
    }

    final EditItem nextItem() {
      if (currentIndex >= items.size()) {
        return null;
      }
      EditItem editItem = items.get(currentIndex);
      currentIndex++;
      return editItem;
    }

    final EditItem previousItem() {
      if (currentIndex == 0) {
        return null;
      }
      currentIndex--;
      return items.get(currentIndex);
    }

    private void trimHistory() {
      // Drops the oldest edits while over the limit and moves the index back by one for each; a
      // limit of 0 empties the history, and the index is clamped at 0.
      while (items.size() > maxSize) {
        items.removeFirst();
        currentIndex--;
      }
      if (currentIndex < 0) {
        currentIndex = 0;
      }
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeList(items);
      dest.writeInt(currentIndex);
      dest.writeInt(maxSize);
    }

    public static final Creator CREATOR = new EditHistoryCreator();
  }

  /**
   * Represents an edit in {@link CodeEditText}
   */
  public static final class EditItem implements Parcelable {

    final CharSequence oldText;
    final CharSequence newText;
    final int position;

    /**
     * Records that oldText at position was replaced by newText; either may be null.
     */
    EditItem(int position, CharSequence oldText, CharSequence newText) {
      this.position = position;
      this.oldText = oldText;
      this.newText = newText;
    }

    EditItem(Parcel in) {
      this.position = in.readInt();
      this.oldText = (CharSequence) in.readValue(CharSequence.class.getClassLoader());
      this.newText = (CharSequence) in.readValue(CharSequence.class.getClassLoader());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(position);
      dest.writeValue(oldText);
      dest.writeValue(newText);
    }

    public static final Creator CREATOR = new EditItemCreator();
  }

  /**
   * A search result tracker.
   */
  public static class SearchResult implements Parcelable {
    public final LinkedList<Integer> matches;
    public final String query;
    /**
     * -1 before the first move, so the first "next" goes to match 0.
     */
    private int currentIndex = -1;

    /**
     * matches holds character offsets of each hit in the text; moveToMatch selects from there for
     * the query's length.
     */
    SearchResult(LinkedList<Integer> matches, String query) {
      this.matches = matches;
      this.query = query;
    }

    protected SearchResult(Parcel in) {
      matches = new LinkedList<>();
      // Read as a count followed by that many ints, matching writeToParcel.
      int matchesSize = in.readInt();
      for (int i = 0; i < matchesSize; i++) {
        matches.add(in.readInt());
      }
      query = in.readString();
      currentIndex = in.readInt();
    }

    public int getCurrentIndex() {
      return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
      this.currentIndex = currentIndex;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(matches.size());
      for (int match : matches) {
        dest.writeInt(match);
      }
      dest.writeString(query);
      dest.writeInt(currentIndex);
    }

    public static final Creator CREATOR = new SearchResultCreator();
  }
}
