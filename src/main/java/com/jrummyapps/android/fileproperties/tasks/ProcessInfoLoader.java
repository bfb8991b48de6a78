/*
 * Finds running app processes whose a() equals a given name and, for each match, builds FileMeta
 * rows and posts them with process.c as a ProcessInfoResult. buildProcessMeta first adds three
 * rows, then reads five more groups through process.e(), g(), f(), c() and d(), each in its own
 * try, so a failure in one group keeps rows already added and moves on to the next.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.os.SystemClock;
import android.text.format.Formatter;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Stat;
import com.jaredrummler.android.processes.models.Statm;
import com.jaredrummler.android.processes.models.Status;
import com.jrummyapps.android.application.App;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.fileproperties.models.FileMeta;
import com.jrummyapps.android.io.permissions.UidNames;
import com.jrummyapps.android.util.DateFormatter;

import java.util.ArrayList;

public class ProcessInfoLoader implements Runnable {

  private final String processName;

  public ProcessInfoLoader(String processName) {
    this.processName = processName;
  }

  @Override
  public void run() {
    // Posts once per match: nothing when no running process matches, several results when more
    // than one does.
    for (AndroidAppProcess process : AndroidProcesses.getRunningAppProcesses()) {
      if (process.a().equals(processName)) {
        ArrayList<FileMeta> metas = buildProcessMeta(process);
        BusRegistrar.post(new ProcessInfoResult(metas, process.c));
      }
    }
  }

  private ArrayList<FileMeta> buildProcessMeta(AndroidAppProcess process) {
    Status status;
    Stat stat;
    Statm statm;
    ArrayList<FileMeta> metas = new ArrayList<>();

    metas.add(new FileMeta(ResourceIds.process_name, process.c));
    metas.add(new FileMeta(ResourceIds.policy, process.a ? "fg" : "bg"));
    metas.add(new FileMeta(ResourceIds.pid, Integer.toString(process.d)));

    // Parse the stat file
    try {
      // If any call in this block throws, rows added before it stay and the rest of the block is
      // skipped.
      stat = process.e();

      metas.add(new FileMeta(ResourceIds.ppid, Integer.toString(stat.b())));

      // Wall-clock time minus elapsed realtime gives the boot moment in milliseconds; ten times
      // stat.f() is added, so with boot at T and f() returning 500 the start is shown as T plus
      // 5000 ms.
      long startTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime() + 10L * stat.f();
      FileMeta startTime = new FileMeta(ResourceIds.start_time, DateFormatter.getInstance().getDateTimeFormat().format(startTimeMillis));
      metas.add(startTime);

      // Integer division drops the fraction: c() of 250 and d() of 130 give 3, not 3.8.
      long cpuTimeSeconds = (stat.c() + stat.d()) / 100;
      FileMeta cpuTime = new FileMeta(ResourceIds.cpu_time, Long.toString(cpuTimeSeconds));
      metas.add(cpuTime);

      FileMeta nice = new FileMeta(ResourceIds.nice, Integer.toString(stat.e()));
      metas.add(nice);

      // 0 is shown as non-real-time and 1 to 99 as real-time; any other value adds no row.
      int prio = stat.g();
      if (prio == 0) {
        metas.add(new FileMeta(ResourceIds.scheduling_priority, "non-real-time"));
      } else if (prio >= 1 && prio <= 99) {
        metas.add(new FileMeta(ResourceIds.scheduling_priority, "real-time"));
      }

      long uMode = stat.c();
      long kMode = stat.d();
      // The guard avoids dividing by zero when both are 0. Each share is truncated, so the two may
      // sum below 100: 1 and 2 give 33% and 66%.
      if (kMode + uMode > 0) {
        long uMode_percentage = uMode * 100 / (uMode + kMode);
        long kMode_percentage = kMode * 100 / (uMode + kMode);
        metas.add(new FileMeta(ResourceIds.user_mode, String.format("%d%%", uMode_percentage)));
        metas.add(new FileMeta(ResourceIds.kernel_mode, String.format("%d%%", kMode_percentage)));
      }
    } catch (Exception ignored) {
    }

    // Parse the status file
    try {
      status = process.g();
      int uid = status.a();
      int gid = status.b();
      String uname = UidNames.getUidName(uid);
      String gname = UidNames.getUidName(gid);
      // Both ids are shown as number/name, the gid looked up through the same UidNames method as
      // the uid.
      metas.add(new FileMeta(ResourceIds.uid, String.format("%d/%s", uid, uname)));
      metas.add(new FileMeta(ResourceIds.gid, String.format("%d/%s", gid, gname)));
    } catch (Exception ignored) {
    }

    // Parse the statm file
    try {
      statm = process.f();
      long size = statm.a();
      long rss = statm.b();
      // Formatter.formatFileSize turns the raw values into readable sizes for the app's locale.
      metas.add(new FileMeta(ResourceIds.size, Formatter.formatFileSize(App.getApplication(), size)));
      metas.add(new FileMeta(ResourceIds.rss, Formatter.formatFileSize(App.getApplication(), rss)));
    } catch (Exception ignored) {
    }

    // Parse the oom_adj file
    try {
      int oom_adj = process.c();
      metas.add(new FileMeta(ResourceIds.oom_adj, Integer.toString(oom_adj)));
    } catch (Exception ignored) {
    }

    // Parse the oom_score_adj file
    try {
      int oom_score_adj = process.d();
      metas.add(new FileMeta(ResourceIds.oom_score_adj, Integer.toString(oom_score_adj)));
    } catch (Exception ignored) {
    }

    return metas;
  }
}
