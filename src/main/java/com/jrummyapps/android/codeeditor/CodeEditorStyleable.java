package com.jrummyapps.android.codeeditor;

import com.jrummyapps.busybox.R;

/**
 * Contains field definitions for the CodeEditor XML attributes. The indexes follow the order in
 * which res/values/code_attrs.xml declares them.
 */
public final class CodeEditorStyleable {

  /**
   * Attribute ids that can be used for a CodeEditor.
   */
  public static final int[] CodeEditor = R.styleable.CodeEditor;

  /** Index of the {@code codeeditor_auto_indent} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_auto_indent = 4;

  /** Index of the {@code codeeditor_file_extension} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_file_extension = 7;

  /** Index of the {@code codeeditor_fill_viewport} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_fill_viewport = 5;

  /** Index of the {@code codeeditor_font_family} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_font_family = 10;

  /** Index of the {@code codeeditor_history} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_history = 1;

  /** Index of the {@code codeeditor_line_numbers} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_line_numbers = 2;

  /** Index of the {@code codeeditor_max_history} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_max_history = 9;

  /** Index of the {@code codeeditor_syntax_highlight} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_syntax_highlight = 6;

  /** Index of the {@code codeeditor_syntax_highlight_theme} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_syntax_highlight_theme = 8;

  /** Index of the {@code codeeditor_text_size} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_text_size = 3;

  /** Index of the {@code codeeditor_wrap_lines} attribute in {@link #CodeEditor}. */
  public static final int CodeEditor_codeeditor_wrap_lines = 0;
}
