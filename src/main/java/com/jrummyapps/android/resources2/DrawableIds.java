/*
 * Drawable resource ids from the app's R class, held as public constants under the same names as
 * their R.drawable fields. The icons cover folders and kinds of files, plus share, open and NFC
 * actions. Adding, renaming or removing an icon in the resources means changing the matching line
 * here too, or this class stops compiling.
 */
package com.jrummyapps.android.resources2;

import com.jrummyapps.busybox.R;

/**
 * Drawables of the file icons and the intent picker.
 */
public final class DrawableIds {

  /**
   * Folder and file-type icons follow, one per kind of content named in each field.
   */
  public static final int ic_folder_white_24dp = R.drawable.ic_folder_white_24dp;
  public static final int ic_apk_box_white_24dp = R.drawable.ic_apk_box_white_24dp;
  public static final int ic_image_white_24dp = R.drawable.ic_image_white_24dp;
  public static final int ic_movie_white_24dp = R.drawable.ic_movie_white_24dp;
  public static final int ic_music_box_white_24dp = R.drawable.ic_music_box_white_24dp;
  public static final int ic_web_white_24dp = R.drawable.ic_web_white_24dp;
  public static final int ic_file_word_box_white_24dp = R.drawable.ic_file_word_box_white_24dp;
  public static final int ic_file_powerpoint_box_white_24dp = R.drawable.ic_file_powerpoint_box_white_24dp;
  public static final int ic_file_excel_box_white_24dp = R.drawable.ic_file_excel_box_white_24dp;
  public static final int ic_file_pdf_box_white_24dp = R.drawable.ic_file_pdf_box_white_24dp;
  public static final int ic_file_document_box_white_24dp = R.drawable.ic_file_document_box_white_24dp;
  public static final int ic_spreadsheet_white_24dp = R.drawable.ic_spreadsheet_white_24dp;
  public static final int ic_database_white_24dp = R.drawable.ic_database_white_24dp;
  public static final int ic_font_box_white_24dp = R.drawable.ic_font_box_white_24dp;
  public static final int ic_code_array_white_24dp = R.drawable.ic_code_array_white_24dp;
  public static final int ic_zip_white_24dp = R.drawable.ic_zip_white_24dp;
  /**
   * A plain file icon, separate from the typed ones above.
   */
  public static final int ic_file_white_24dp = R.drawable.ic_file_white_24dp;
  /**
   * Action icons: share, open elsewhere, open in a browser and NFC.
   */
  public static final int ic_share_variant_white_24dp = R.drawable.ic_share_variant_white_24dp;
  public static final int ic_open_in_new_white_24dp = R.drawable.ic_open_in_new_white_24dp;
  public static final int ic_open_in_browser_white_24dp = R.drawable.ic_open_in_browser_white_24dp;
  public static final int ic_nfc_white_24dp = R.drawable.ic_nfc_white_24dp;
}
