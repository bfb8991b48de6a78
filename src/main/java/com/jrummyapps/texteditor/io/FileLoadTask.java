package com.jrummyapps.texteditor.io;

import android.os.AsyncTask;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.common.FileUtils;
import com.jrummyapps.android.io.common.IoUtils;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.permissions.FilePermission;
import com.jrummyapps.android.shell.tools.ShellFileOps;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads a file on a background thread and posts FileMessage, ProgressUpdate and LoadResult events
 * on the bus. Falls back to root when the file cannot be read directly.
 */
public class FileLoadTask extends AsyncTask<Void, Integer, ByteArrayOutputStream> {

  final LocalFile file;
  long size;

  String charset;
  Throwable error;

  public static void load(LocalFile file) {
    // Uses the thread pool executor, so several loads can run in parallel.
    new FileLoadTask(file).executeOnExecutor(THREAD_POOL_EXECUTOR);
  }

  /**
   * Detects the charset of a file, falling back to the platform default charset.
   */
  public static String detectCharset(File file) {
    FileInputStream inputStream = null;
    String charset = null;
    try {
      inputStream = new FileInputStream(file);
      UniversalDetector cd = new UniversalDetector(null);
      byte[] buf = new byte[4096];
      int length = 0;
      // Stops at end of stream or as soon as the detector has decided, so a large file is not read
      // in full.
      while ((length = inputStream.read(buf)) > 0 && !cd.isDone()) {
        cd.handleData(buf, 0, length);
      }
      // dataEnd lets the detector settle on a guess from what it has seen; no guess leaves the
      // result null.
      cd.dataEnd();
      charset = cd.getDetectedCharset();
    }
    catch (IOException e) {
      // fall back to the default charset
    }
    finally {
      IoUtils.closeQuietly(inputStream);
    }
    // A read failure and an undetected charset both yield the platform default.
    return charset == null ? Charset.defaultCharset().name() : charset;
  }

  /**
   * Adds read permission for owner, group and others to the file using chmod as root.
   */
  public static boolean canReadAsRoot(LocalFile file, FilePermission originalPermission) {
    // The characters at indices 0, 3 and 6 become 'r' and all others are kept, e.g. "-w-------"
    // becomes "rw-r--r--". This relies on a nine-character owner, group, others layout.
    String symbolic = originalPermission.permissionBits;
    StringBuilder sb = new StringBuilder();
    for (int i = 0, len = symbolic.length(); i < len; i++) {
      if (i == 0 || i == 3 || i == 6) {
        sb.append('r');
      }
      else {
        sb.append(symbolic.charAt(i));
      }
    }
    String octal = FilePermission.symbolicToOctal(sb.toString());
    File[] files = new File[]{file};
    // Returns the chmod result only; it does not check that the file became readable.
    return ShellFileOps.chmod(octal, files);
  }

  /**
   * Treats the data as binary when more than 5% of the first 10 KB are not text characters.
   */
  public static boolean isBinary(byte[] bytes) {
    // Only the first 10 240 bytes are checked. Example: 10 240 bytes allow 512 bad bytes and 100
    // bytes allow 5. Fewer than 20 bytes allow none, so one bad byte marks them binary. Empty
    // input returns false.
    int maxSize = Math.min(10_240, bytes.length);
    long suspicious = maxSize * 5 / 100;
    int badCharacters = 0;
    int wideCharacters = 0;

    for (int i = 0; i < maxSize; i++) {
      int charVal = bytes[i] & 0xFF;
      // Joins the previous byte, shifted 8 bits left, with this one, so a byte pair within 11
      // 822..50 111 is accepted even when each byte alone is not.
      int combinedCharVal = wideCharacters + charVal;

      wideCharacters = charVal << 8;

      // Tab, line feed, form feed and carriage return count as text.
      if (charVal != 9 && charVal != 10 && charVal != 12 && charVal != 13) {
        if (charVal < 32 || charVal > 126) {
          if (charVal < 160 || charVal > 238) {
            if (combinedCharVal < 11_822 || combinedCharVal > 50_111) {
              badCharacters++;
            }
          }
        }
      }

    }

    // Strictly greater, so exactly 5% bad bytes still counts as text.
    return badCharacters > suspicious;
  }

  private FileLoadTask(LocalFile file) {
    this.file = file;
  }

  @Override
  protected void onPreExecute() {
    // Runs on the main thread before any reading starts.
    BusRegistrar.post(new FileMessage(file));
  }

  @Override
  protected ByteArrayOutputStream doInBackground(Void... params) {
    ByteArrayOutputStream data = null;

    // First try to read the file with regular Java io
    if (file.canRead()) {
      try {
        data = readDirect();
      }
      catch (OutOfMemoryError e) {
        error = e;
        com.a.a.a_2.a(e);
        return null;
      }
      catch (IOException e) {
        // An IOException falls through to the root attempt below.
        error = e;
        com.a.a.a_2.a(e);
      }
    }

    // if we weren't able to read the file,
    // it is possible we have read permission denied, try to read it with su
    if (data == null) {
      try {
        data = readWithShell();
        // A successful root read replaces the failure of the direct read.
        if (data != null) {
          error = null;
        }
      }
      catch (IOException e) {
        error = e;
        com.a.a.a_2.a(e);
      }
    }

    return data;
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    reportProgress(values);
  }

  @Override
  protected void onPostExecute(ByteArrayOutputStream data) {
    deliverResult(data);
  }

  protected void reportProgress(Integer... values) {
    BusRegistrar.post(new ProgressUpdate(values[0]));
  }

  protected void deliverResult(ByteArrayOutputStream data) {
    // Only readDirect sets charset, so content read through the shell is treated as UTF-8.
    charset = charset == null ? "UTF-8" : charset;
    BusRegistrar.post(new LoadResult(this, data));
  }

  private ByteArrayOutputStream readDirect() throws IOException {
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    BufferedInputStream bis = null;
    try {
      // Detection opens the file separately, so the start of the file is read twice.
      charset = detectCharset(file);

      InputStream is = FileUtils.openInputStream(file);
      bis = new BufferedInputStream(is);
      size = file.length();
      byte[] bytes = new byte[32_768];
      int read;
      long readTotal = 0;
      do {
        read = bis.read(bytes);
        if (read > 0) {
          data.write(bytes, 0, read);
          readTotal += read;
        }

        // Skipped for zero-length files to avoid dividing by zero.
        if (size > 0) {
          // Example: 65 536 of 131 072 bytes read gives 50.
          publishProgress((int) (readTotal * 100 / size));
        }

        // Reads until the end of the stream: files in /proc and /sys report a length of 0 and
        // return less than a full buffer per read.
      } while (read != -1);
    }
    finally {
      IoUtils.closeQuietly(bis);
    }
    return data;
  }

  private ByteArrayOutputStream readWithShell() throws IOException {
    ByteArrayOutputStream data = null;

    // Without su nothing is tried and null is returned.
    if (ShellFileOps.isSuAvailable()) {
      // We have permission denied and we have superuser access,
      // lets try to change the permissions and try again.
      FilePermission originalPermission = file.getFilePermission();
      // With unknown permissions nothing is changed and null is returned.
      if (originalPermission != null) {
        boolean changedPermissions = false;
        try {
          changedPermissions = canReadAsRoot(file, originalPermission);
          // Reads directly only if chmod reported success and the file is now readable.
          if (changedPermissions && file.canRead()) {
            // we changed the file permissions successfully and were able to read them.
            data = readDirect();
            size = file.length();
          }
          else {
            // the chmod didn't work or we still can't read the file, but we are rooted,
            // lets try to 'cat' the file
            String content = ShellFileOps.readFiles(new File[]{file});
            if (content != null) {
              size = content.length();
              data = new ByteArrayOutputStream();
              try {
                // getBytes encodes with the platform default charset.
                data.write(content.getBytes());
              }
              catch (IOException e) {
                com.a.a.a_2.a(e);
                return null;
              }
            }
          }
        }
        finally {
          // we changed the permissions before, lets change back
          if (changedPermissions) {
            // Restored only when chmod succeeded, whether or not the read worked.
            ShellFileOps.chmod(originalPermission.octalString, new File[]{file});
          }
        }
      }
    }

    return data;
  }
}
