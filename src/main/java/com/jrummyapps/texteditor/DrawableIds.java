/*
 * Exposes three of the app's generated R drawable ids as constants for the text editor code; the
 * private constructor keeps this holder uninstantiable.
 */
package com.jrummyapps.texteditor;

import com.jrummyapps.busybox.R;

/**
 * Drawable resources of the text editor.
 */
public final class DrawableIds {

  public static final int ic_file_document_box_white_24dp = R.drawable.ic_file_document_box_white_24dp;
  public static final int ic_information_white_24dp = R.drawable.ic_information_white_24dp;
  public static final int ic_printer_white_24dp = R.drawable.ic_printer_white_24dp;

  private DrawableIds() {
  }
}
