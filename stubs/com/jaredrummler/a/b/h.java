// Stand-in for the dex file model of the maker's APK parser (not available here): field b is the
// dex header, whose p = field_ids_size and n = method_ids_size.
package com.jaredrummler.a.b;

import java.nio.ByteBuffer;

public class h {

  /** The counts of a dex header that AppInfoLoader reads. */
  public static class Header {
    public final long p;
    public final long n;

    Header(ByteBuffer header) {
      p = header.getInt(0x50) & 0xffffffffL;
      n = header.getInt(0x58) & 0xffffffffL;
    }
  }

  public final Header b;

  public h(ByteBuffer header) {
    b = new Header(header);
  }
}
