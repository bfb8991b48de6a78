package com.jrummyapps.android.io.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The kind of a file, from its lower-case extension, else from the MIME type's prefix. The order
 * of the constants is the parcel format (FileTypeCreator reads the ordinal).
 */
public enum FileType implements Parcelable {
  FOLDER,
  APK("apk"),
  ARCHIVE("gz", "tgz", "bz2", "tbz2", "xz", "txz", "lz", "lzma", "z", "cpio", "ar", "deb", "rpm", "iso"),
  AUDIO("mp3", "ogg", "oga", "opus", "wav", "flac", "m4a", "aac", "amr", "mid", "midi", "wma", "3ga"),
  BITMAP("png", "gif", "bmp", "webp", "ico", "tif", "tiff", "heic", "heif"),
  CAMERA("jpg", "jpeg", "dng", "raw"),
  DATABASE("db", "sqlite", "sqlite3", "db3", "sql"),
  DOCUMENT("odt", "rtf", "epub", "pages", "tex"),
  FONT("ttf", "otf", "woff", "woff2", "fnt"),
  JAR("jar", "dex", "odex", "oat", "class"),
  MSEXCEL("xls", "xlsx", "xlsm", "xlt", "xltx"),
  MSPOWERPOINT("ppt", "pptx", "pps", "ppsx", "pot", "potx"),
  MSWORD("doc", "docx", "dot", "dotx"),
  PDF("pdf"),
  RAR("rar"),
  SEVENZIP("7z"),
  SHELL("sh", "bash", "zsh", "ksh", "csh", "rc"),
  SOURCE("java", "c", "cc", "cpp", "cxx", "h", "hpp", "py", "cs", "vb", "kt", "go", "rb", "pl", "lua",
      "swift", "m", "mk", "gradle", "smali", "aidl", "rs", "scala", "groovy"),
  SPREADSHEET("ods", "csv", "tsv", "numbers"),
  SVG("svg", "svgz"),
  SYS("so", "ko", "img", "bin", "prop", "apex", "odm", "vdex"),
  TAR("tar"),
  TEXT("txt", "log", "md", "json", "xml", "ini", "cfg", "conf", "properties", "yml", "yaml", "toml",
      "text", "diff", "patch", "srt"),
  VECTOR("ai", "eps", "ps", "cdr"),
  VIDEO("mp4", "mkv", "avi", "3gp", "3gpp", "webm", "mov", "flv", "wmv", "m4v", "mpg", "mpeg", "ts"),
  WEB("html", "htm", "xhtml", "css", "js", "php", "jsp", "asp", "aspx"),
  ZIP("zip"),
  /** Any file no other constant describes. */
  OTHER;

  private static final Map<String, FileType> BY_EXTENSION = new HashMap<>();

  static {
    for (FileType type : values()) {
      for (String extension : type.extensions) {
        BY_EXTENSION.put(extension, type);
      }
    }
  }

  private final String[] extensions;

  FileType(String... extensions) {
    this.extensions = extensions;
  }

  /**
   * @return FOLDER for a directory, else the type of the file's name and MIME type; never null.
   */
  public static FileType getFileType(File file) {
    if (file.isDirectory()) {
      return FOLDER;
    }
    return getFileType(file.getName(), MimeTypeUtils.getMimeType(file, null));
  }

  /**
   * @param name     a file name (the text after its last dot is the extension)
   * @param mimeType the MIME type, may be null
   * @return the type; OTHER when neither tells
   */
  public static FileType getFileType(String name, String mimeType) {
    FileType type = BY_EXTENSION.get(FileUtils.getExtension(name).toLowerCase(Locale.ENGLISH));
    if (type != null) {
      return type;
    }
    if (mimeType != null) {
      if (mimeType.startsWith("audio/")) {
        return AUDIO;
      } else if (mimeType.startsWith("video/")) {
        return VIDEO;
      } else if (mimeType.startsWith("image/")) {
        return BITMAP;
      } else if (mimeType.startsWith("text/")) {
        return TEXT;
      }
    }
    return OTHER;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(ordinal());
  }

  public static final Creator CREATOR = new FileTypeCreator();

}
