// Stand-in for the process list of com.jaredrummler:android-processes (not available here):
// reads /proc directly; only the members ProcessInfoLoader calls.
package com.jaredrummler.android.processes;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AndroidProcesses {

  /** Running app processes (uid of an app, a package-like name) whose /proc entry is readable. */
  public static List<AndroidAppProcess> getRunningAppProcesses() {
    List<AndroidAppProcess> processes = new ArrayList<>();
    File[] files = new File("/proc").listFiles();
    if (files == null) return processes;
    for (File file : files) {
      int pid;
      try {
        pid = Integer.parseInt(file.getName());
      } catch (NumberFormatException e) {
        continue;
      }
      try {
        AndroidAppProcess process = new AndroidAppProcess(pid);
        if (process.isApp()) processes.add(process);
      } catch (Exception ignored) {
        // gone or not readable
      }
    }
    return processes;
  }
}
