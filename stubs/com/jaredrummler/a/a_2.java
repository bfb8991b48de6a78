// Stand-in for the APK parser of the maker's library (not available here), under the names
// AppInfoLoader calls: a(File) opens the APK, a() = its manifest's uses-sdk (field g =
// minSdkVersion), b() = one dex header per classes*.dex.
package com.jaredrummler.a;

import com.jaredrummler.a.b.h;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class a_2 implements Closeable {

  private static final int MIN_SDK_VERSION_ATTR = 0x0101020c;

  /** The parsed uses-sdk element. */
  public static class UsesSdk {
    /** minSdkVersion as written, or "1" when the manifest has none. */
    public String g = "1";
  }

  private final ZipFile zip;

  private a_2(File file) throws IOException {
    zip = new ZipFile(file);
  }

  public static a_2 a(File file) throws IOException {
    return new a_2(file);
  }

  public UsesSdk a() throws IOException {
    ZipEntry entry = zip.getEntry("AndroidManifest.xml");
    if (entry == null) throw new IOException("no AndroidManifest.xml");
    ByteBuffer buf = ByteBuffer.wrap(readAll(zip.getInputStream(entry))).order(ByteOrder.LITTLE_ENDIAN);
    UsesSdk usesSdk = new UsesSdk();
    List<String> strings = new ArrayList<>();
    int[] resourceIds = new int[0];
    int pos = buf.getShort(2) & 0xffff;
    while (pos + 8 <= buf.limit()) {
      int type = buf.getShort(pos) & 0xffff;
      int headerSize = buf.getShort(pos + 2) & 0xffff;
      int size = buf.getInt(pos + 4);
      if (size <= 0) break;
      if (type == 0x0001) {
        strings = readStringPool(buf, pos);
      } else if (type == 0x0180) {
        resourceIds = new int[(size - headerSize) / 4];
        for (int i = 0; i < resourceIds.length; i++) resourceIds[i] = buf.getInt(pos + headerSize + i * 4);
      } else if (type == 0x0102 && "uses-sdk".equals(string(strings, buf.getInt(pos + 20)))) {
        int attrStart = pos + headerSize + (buf.getShort(pos + 24) & 0xffff);
        int attrSize = buf.getShort(pos + 26) & 0xffff;
        int attrCount = buf.getShort(pos + 28) & 0xffff;
        for (int i = 0; i < attrCount; i++) {
          int at = attrStart + i * attrSize;
          int name = buf.getInt(at + 4);
          boolean isMinSdk = "minSdkVersion".equals(string(strings, name))
              || (name >= 0 && name < resourceIds.length && resourceIds[name] == MIN_SDK_VERSION_ATTR);
          if (isMinSdk) {
            int raw = buf.getInt(at + 8);
            usesSdk.g = raw != -1 ? string(strings, raw) : Integer.toString(buf.getInt(at + 16));
          }
        }
      }
      pos += size;
    }
    return usesSdk;
  }

  public List<h> b() throws IOException {
    List<h> dexFiles = new ArrayList<>();
    Enumeration<? extends ZipEntry> entries = zip.entries();
    while (entries.hasMoreElements()) {
      ZipEntry entry = entries.nextElement();
      if (entry.getName().matches("classes\\d*\\.dex")) {
        byte[] header = new byte[0x70];
        try (InputStream in = zip.getInputStream(entry)) {
          int n = 0;
          while (n < header.length) {
            int read = in.read(header, n, header.length - n);
            if (read == -1) throw new IOException("short dex header: " + entry.getName());
            n += read;
          }
        }
        dexFiles.add(new h(ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)));
      }
    }
    return dexFiles;
  }

  @Override
  public void close() throws IOException {
    zip.close();
  }

  private static String string(List<String> strings, int index) {
    return index >= 0 && index < strings.size() ? strings.get(index) : null;
  }

  private static List<String> readStringPool(ByteBuffer buf, int pos) {
    int headerSize = buf.getShort(pos + 2) & 0xffff;
    int count = buf.getInt(pos + 8);
    boolean utf8 = (buf.getInt(pos + 16) & 0x100) != 0;
    int stringsStart = pos + buf.getInt(pos + 20);
    List<String> strings = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      int at = stringsStart + buf.getInt(pos + headerSize + i * 4);
      if (utf8) {
        at += (buf.get(at) & 0x80) != 0 ? 2 : 1;
        int len = buf.get(at) & 0xff;
        if ((len & 0x80) != 0) {
          len = ((len & 0x7f) << 8) | (buf.get(at + 1) & 0xff);
          at += 2;
        } else {
          at += 1;
        }
        byte[] bytes = new byte[len];
        for (int j = 0; j < len; j++) bytes[j] = buf.get(at + j);
        strings.add(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
      } else {
        int len = buf.getShort(at) & 0xffff;
        if ((len & 0x8000) != 0) {
          len = ((len & 0x7fff) << 16) | (buf.getShort(at + 2) & 0xffff);
          at += 4;
        } else {
          at += 2;
        }
        char[] chars = new char[len];
        for (int j = 0; j < len; j++) chars[j] = buf.getChar(at + j * 2);
        strings.add(new String(chars));
      }
    }
    return strings;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    try (InputStream input = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int n;
      while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
      return out.toByteArray();
    }
  }
}
