// Stand-in for com.jaredrummler.android.processes.models.AndroidAppProcess (not available here),
// under the member names ProcessInfoLoader calls: fields c = name, a = foreground, d = pid;
// a() = package name, c()/d() = oom_adj/oom_score_adj, e()/f()/g() = stat/statm/status.
package com.jaredrummler.android.processes.models;

import java.io.IOException;

public class AndroidAppProcess {

  private static final int FIRST_APPLICATION_UID = 10000;

  public final String c;
  public final boolean a;
  public final int d;
  private final int uid;

  public AndroidAppProcess(int pid) throws IOException {
    this.d = pid;
    String cmdline = ProcFile.read(pid, "cmdline");
    int end = cmdline.indexOf('\0');
    this.c = end == -1 ? cmdline : cmdline.substring(0, end);
    this.uid = g().a();
    String cgroup;
    try {
      cgroup = ProcFile.read(pid, "cgroup");
    } catch (IOException e) {
      cgroup = "";
    }
    this.a = !cgroup.contains("bg_non_interactive") && !cgroup.contains("background");
  }

  public boolean isApp() {
    return uid % 100000 >= FIRST_APPLICATION_UID && !c.isEmpty() && !c.startsWith("/") && c.contains(".");
  }

  /** The package name: the process name before any ':'. */
  public String a() {
    int colon = c.indexOf(':');
    return colon == -1 ? c : c.substring(0, colon);
  }

  public int c() throws IOException {
    return Integer.parseInt(ProcFile.read(d, "oom_adj"));
  }

  public int d() throws IOException {
    return Integer.parseInt(ProcFile.read(d, "oom_score_adj"));
  }

  public Stat e() throws IOException {
    return new Stat(ProcFile.read(d, "stat"));
  }

  public Statm f() throws IOException {
    return new Statm(ProcFile.read(d, "statm"));
  }

  public Status g() throws IOException {
    return new Status(ProcFile.read(d, "status"));
  }
}
