// Stand-in for com.jaredrummler.android.processes.models.Statm (not available here):
// /proc/<pid>/statm, a() = total size, b() = resident set, both in bytes.
package com.jaredrummler.android.processes.models;

public class Statm {

  private static final long PAGE_SIZE = 4096;

  private final String[] fields;

  Statm(String content) {
    fields = content.split("\\s+");
  }

  public long a() {
    return Long.parseLong(fields[0]) * PAGE_SIZE;
  }

  public long b() {
    return Long.parseLong(fields[1]) * PAGE_SIZE;
  }
}
