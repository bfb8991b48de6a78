package com.jrummyapps.android.io.files;

import com.jrummyapps.android.io.common.FileType;

/**
 * What file lists, sorting and icons read from a file.
 */
public interface FileProxy {

  boolean isDirectory();

  String getName();

  long lastModified();

  long length();

  FileType getFileType();

}
