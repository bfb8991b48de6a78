/*
 * Maps each file type to a color value and a drawable resource id, and loads drawables through the
 * application context; subclasses supply getIcon and fill drawableCache. The color and icon
 * switches group types differently, so two types can share an icon yet get different colors. For
 * example, JAR and ZIP both get the zip icon but different colors. Any type not listed in a switch
 * falls to its default branch. The folder color is read from the theme on every call instead of
 * being fixed.
 */
package com.jrummyapps.android.fileicons;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.io.common.FileType;
import com.jrummyapps.android.io.files.FileProxy;
import com.jrummyapps.android.resources2.DrawableIds;
import com.jrummyapps.android.theme.ThemeColors;

import java.util.HashMap;
import java.util.Map;

/**
 * A file icon provider that maps file types to icon colors and icon resources
 */
public abstract class AbstractFileIcons implements FileIconProvider {

  /** Caches drawables by resource ID and color */
  public final Map<Long, Drawable> drawableCache = new HashMap<>();

  /**
   * Delegates to the type overload with the file's own type, so the file must be non-null.
   */
  public int getColor(FileProxy file) {
    return getColor(file.getFileType());
  }

  /**
   * Switching on an enum throws a NullPointerException for a null type. Types that share a value
   * are grouped by fall-through: CAMERA, BITMAP and VECTOR all get the same color.
   */
  public int getColor(FileType type) {
    int color;
    switch (type) {
      case FOLDER:
        // Read at call time, so the folder color can change between calls; CachedFileIcons puts
        // the color in its cache key for this reason.
        color = ThemeColors.getPrimaryColor();
        break;
      case APK:
        color = -5978567;
        break;
      case SHELL:
      case SOURCE:
        color = -12483644;
        break;
      case JAR:
        color = -12703965;
        break;
      case CAMERA:
      case BITMAP:
      case VECTOR:
        color = -11294633;
        break;
      case VIDEO:
        color = -4521984;
        break;
      case AUDIO:
        color = -769226;
        break;
      case PDF:
        color = -1422278;
        break;
      case WEB:
      case SVG:
        color = -12232092;
        break;
      case TEXT:
        color = -16283393;
        break;
      case SPREADSHEET:
        color = -14585018;
        break;
      case MSPOWERPOINT:
        color = -2401754;
        break;
      case MSEXCEL:
        color = -16741888;
        break;
      case MSWORD:
        color = -14011775;
        break;
      case DOCUMENT:
        color = -24576;
        break;
      case SYS:
        color = -13350562;
        break;
      case FONT:
        color = -5262293;
        break;
      case DATABASE:
        color = -16746133;
        break;
      case ARCHIVE:
        color = -6190977;
        break;
      case TAR:
        color = -10665929;
        break;
      case RAR:
        color = -8825528;
        break;
      case ZIP:
      case SEVENZIP:
        color = -13877680;
        break;
      // Any type without its own case, including ones added to FileType later, gets this color.
      default:
        color = -8418163;
    }
    return color;
  }

  @Override
  public int getIconRes(FileProxy file) {
    int iconRes;
    // Groups differ from getColor. TEXT, SYS and DOCUMENT share the document icon but each has its
    // own color. SHELL and SOURCE share both their icon and their color.
    switch (file.getFileType()) {
      case FOLDER:
        iconRes = DrawableIds.ic_folder_white_24dp;
        break;
      case APK:
        iconRes = DrawableIds.ic_apk_box_white_24dp;
        break;
      case CAMERA:
      case BITMAP:
      case VECTOR:
        iconRes = DrawableIds.ic_image_white_24dp;
        break;
      case VIDEO:
        iconRes = DrawableIds.ic_movie_white_24dp;
        break;
      case AUDIO:
        iconRes = DrawableIds.ic_music_box_white_24dp;
        break;
      case WEB:
      case SVG:
        iconRes = DrawableIds.ic_web_white_24dp;
        break;
      case MSWORD:
        iconRes = DrawableIds.ic_file_word_box_white_24dp;
        break;
      case MSPOWERPOINT:
        iconRes = DrawableIds.ic_file_powerpoint_box_white_24dp;
        break;
      case MSEXCEL:
        iconRes = DrawableIds.ic_file_excel_box_white_24dp;
        break;
      case PDF:
        iconRes = DrawableIds.ic_file_pdf_box_white_24dp;
        break;
      case TEXT:
      case SYS:
      case DOCUMENT:
        iconRes = DrawableIds.ic_file_document_box_white_24dp;
        break;
      case SPREADSHEET:
        iconRes = DrawableIds.ic_spreadsheet_white_24dp;
        break;
      case DATABASE:
        iconRes = DrawableIds.ic_database_white_24dp;
        break;
      case FONT:
        iconRes = DrawableIds.ic_font_box_white_24dp;
        break;
      case SOURCE:
      case SHELL:
        iconRes = DrawableIds.ic_code_array_white_24dp;
        break;
      case JAR:
      case ARCHIVE:
      case ZIP:
      case TAR:
      case RAR:
      case SEVENZIP:
        iconRes = DrawableIds.ic_zip_white_24dp;
        break;
      // Unlisted types fall back to the plain file icon.
      default:
        iconRes = DrawableIds.ic_file_white_24dp;
        break;
    }
    return iconRes;
  }

  /**
   * Load the drawable with the specified resource id
   *
   * @param resId The resource id.
   * @return the drawable.
   */
  protected Drawable loadDrawable(int resId) {
    // Uses the application context, so the drawable is not tied to any activity. Each call loads
    // afresh; reuse comes only from drawableCache in subclasses.
    return ContextCompat.getDrawable(App.getApplication(), resId);
  }
}
