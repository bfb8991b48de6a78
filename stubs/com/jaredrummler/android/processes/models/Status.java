// Stand-in for com.jaredrummler.android.processes.models.Status (not available here):
// /proc/<pid>/status, a() = real uid, b() = real gid.
package com.jaredrummler.android.processes.models;

public class Status {

  private final String content;

  Status(String content) {
    this.content = content;
  }

  private int firstId(String key) {
    for (String line : content.split("\n")) {
      if (line.startsWith(key + ":")) {
        return Integer.parseInt(line.substring(key.length() + 1).trim().split("\\s+")[0]);
      }
    }
    return -1;
  }

  public int a() {
    return firstId("Uid");
  }

  public int b() {
    return firstId("Gid");
  }
}
