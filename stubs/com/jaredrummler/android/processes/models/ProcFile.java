// Part of the stand-in for com.jaredrummler:android-processes: reads one /proc file.
package com.jaredrummler.android.processes.models;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class ProcFile {

  static String read(int pid, String name) throws IOException {
    byte[] bytes = Files.readAllBytes(Paths.get("/proc/" + pid + "/" + name));
    return new String(bytes, StandardCharsets.UTF_8).trim();
  }

  private ProcFile() {
  }
}
