/*
 * Snapshot of a FileLoadTask's file, charset, size and error, taken when it is built, together
 * with the bytes read.
 */
package com.jrummyapps.texteditor.io;

import com.jrummyapps.android.io.files.LocalFile;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Event representing the result of reading a file on a background thread.
 */
public final class LoadResult {

  public final ByteArrayOutputStream data;

  public final LocalFile file;

  public final String charset;

  public final long size;

  public final Throwable error;

  public LoadResult(FileLoadTask task, ByteArrayOutputStream data) {
    this.data = data;
    this.file = task.file;
    this.charset = task.charset;
    this.size = task.size;
    this.error = task.error;
  }

  public boolean hasData() {
    return error == null && data != null;
  }

  /**
   * Call only when hasData is true, since data may be null; an unsupported charset name falls back
   * to the platform default.
   */
  public String getText() {
    byte[] bytes = data.toByteArray();
    try {
      return new String(bytes, charset);
    } catch (UnsupportedEncodingException e) {
      return new String(bytes);
    }
  }
}
