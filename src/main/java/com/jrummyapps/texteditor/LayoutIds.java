/*
 * Re-exports the app's generated R layout ids as constants, so text editor code reaches its
 * layouts through this holder rather than importing the busybox R class directly.
 */
package com.jrummyapps.texteditor;

import com.jrummyapps.busybox.R;

/**
 * Layout resources of the text editor.
 */
public final class LayoutIds {

  public static final int fullscreen_drawerlayout = R.layout.fullscreen_drawerlayout;
  public static final int editor__fragment_code_editor = R.layout.editor__fragment_code_editor;
  public static final int editor__fragment_web_editor = R.layout.editor__fragment_web_editor;
  public static final int editor__fragment_empty_editor = R.layout.editor__fragment_empty_editor;
  public static final int editor__fragment_file_reader = R.layout.editor__fragment_file_reader;
  public static final int editor__list_item_hexdump_line = R.layout.editor__list_item_hexdump_line;
  public static final int editor__dialog_line_number = R.layout.editor__dialog_line_number;
  public static final int editor__dialog_save_as = R.layout.editor__dialog_save_as;
  public static final int editor__dialog_text_size = R.layout.editor__dialog_text_size;
  public static final int editor__shell_script = R.layout.editor__shell_script;

  /**
   * Private, so the class only ever serves as a holder of constants.
   */
  private LayoutIds() {
  }
}
