package com.jrummyapps.texteditor.util;

/**
 * Formats the offset and hex columns of a hex dump line.
 */
public final class HexFormatter {

  private static final char[] DIGITS = "0123456789abcdef".toCharArray();

  /**
   * Returns the offset as 8 hex digits, e.g. 16 gives "00000010".
   */
  public static String formatOffset(int offset) {
    return String.format("%08x", offset);
  }

  /**
   * Returns two hex digits per byte with no separator, e.g. {0x48, 0x0a} gives "480a". HexDumpTask
   * pads the result of a full 16-byte segment to exactly 32 characters.
   */
  public static String toHexString(byte[] bytes, int offset, int length) {
    char[] chars = new char[length * 2];
    for (int i = 0; i < length; i++) {
      int b = bytes[offset + i] & 0xFF;
      chars[i * 2] = DIGITS[b >>> 4];
      chars[i * 2 + 1] = DIGITS[b & 0x0F];
    }
    return new String(chars);
  }

  private HexFormatter() {
  }
}
