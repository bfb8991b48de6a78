package com.jrummyapps.android.io.common;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * MIME types from file extensions.
 */
public class MimeTypeUtils {

  /**
   * @return the MIME type of the file's extension, or "*&#47;*" when unknown (so that an
   * ACTION_VIEW intent still finds apps).
   */
  public static String getMimeType(File file) {
    return getMimeType(file, "*/*");
  }

  /**
   * @return the MIME type of the file's lower-case extension, or defaultType when unknown.
   */
  public static String getMimeType(File file, String defaultType) {
    String extension = FileUtils.getExtension(file.getName()).toLowerCase(Locale.ENGLISH);
    if (!extension.isEmpty()) {
      String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      if (mimeType != null) {
        return mimeType;
      }
    }
    return defaultType;
  }

}
