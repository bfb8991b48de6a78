// Stand-in for com.jaredrummler.fonts.FontFile (not available here): reads a TrueType/OpenType
// file's 'name' table (0 notice, 1 family, 4 full name, 6 PostScript name) and OS/2 usWeightClass.
package com.jaredrummler.fonts;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FontFile {

  private final Map<Integer, String> names = new HashMap<>();
  private final Set<String> familyNames = new LinkedHashSet<>();
  private int weightClass;

  public static FontFile read(File file) throws IOException {
    FontFile font = new FontFile();
    try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
      in.seek(4);
      int numTables = in.readUnsignedShort();
      for (int i = 0; i < numTables; i++) {
        in.seek(12 + i * 16);
        byte[] tag = new byte[4];
        in.readFully(tag);
        in.readInt(); // checksum
        long offset = in.readInt() & 0xffffffffL;
        String name = new String(tag, StandardCharsets.US_ASCII);
        if (name.equals("name")) {
          font.readNames(in, offset);
        } else if (name.equals("OS/2")) {
          in.seek(offset + 4);
          font.weightClass = in.readUnsignedShort();
        }
      }
    }
    if (font.names.isEmpty()) throw new IOException("not a font or no name table: " + file);
    return font;
  }

  private void readNames(RandomAccessFile in, long table) throws IOException {
    in.seek(table + 2);
    int count = in.readUnsignedShort();
    long strings = table + in.readUnsignedShort();
    for (int i = 0; i < count; i++) {
      in.seek(table + 6 + i * 12);
      int platform = in.readUnsignedShort();
      in.readUnsignedShort(); // encoding
      in.readUnsignedShort(); // language
      int nameId = in.readUnsignedShort();
      int length = in.readUnsignedShort();
      int offset = in.readUnsignedShort();
      byte[] bytes = new byte[length];
      in.seek(strings + offset);
      in.readFully(bytes);
      // Platforms 0 (Unicode) and 3 (Windows) store UTF-16BE; 1 (Macintosh) stores single bytes.
      String value = new String(bytes, platform == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE);
      if (nameId == 1) familyNames.add(value);
      if (!names.containsKey(nameId) || platform == 3) names.put(nameId, value);
    }
  }

  public String getFontName() {
    return names.get(4);
  }

  public String getPostScriptName() {
    return names.get(6);
  }

  public String getNotice() {
    return names.get(0);
  }

  public int getWeightClass() {
    return weightClass;
  }

  public Set<String> getFamilyNames() {
    return familyNames;
  }
}
