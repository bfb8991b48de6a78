// Stand-in for com.jaredrummler.android.processes.models.Stat (not available here): /proc/<pid>/stat,
// b() = ppid, c()/d() = utime/stime, e() = nice, f() = starttime (clock ticks), g() = rt_priority.
package com.jaredrummler.android.processes.models;

public class Stat {

  /** Fields after the command name, so fields[0] is field 3 (state) of proc(5). */
  private final String[] fields;

  Stat(String content) {
    fields = content.substring(content.lastIndexOf(')') + 2).split("\\s+");
  }

  private long field(int number) {
    return Long.parseLong(fields[number - 3]);
  }

  public int b() {
    return (int) field(4);
  }

  public long c() {
    return field(14);
  }

  public long d() {
    return field(15);
  }

  public int e() {
    return (int) field(19);
  }

  public long f() {
    return field(22);
  }

  public int g() {
    return (int) field(40);
  }
}
