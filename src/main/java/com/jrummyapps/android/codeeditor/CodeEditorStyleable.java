package com.jrummyapps.android.codeeditor;

/**
 * Contains field definitions for the CodeEditor XML attributes.
 */
public final class CodeEditorStyleable {

  /**
   * Attribute ids that can be used for a CodeEditor.
   */
  public static final int[] CodeEditor = new int[]{
      2130772176, // codeeditor_wrap_lines
      2130772177, // codeeditor_history
      2130772178, // codeeditor_line_numbers
      2130772179, // codeeditor_text_size
      2130772180, // codeeditor_auto_indent
      2130772181, // codeeditor_fill_viewport
      2130772182, // codeeditor_syntax_highlight
      2130772183, // codeeditor_file_extension
      2130772184, // codeeditor_syntax_highlight_theme
      2130772185, // codeeditor_max_history
      2130772186  // codeeditor_font_family
  };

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
