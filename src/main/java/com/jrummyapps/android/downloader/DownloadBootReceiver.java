package com.jrummyapps.android.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled by {@link Downloader} only while a request that resumes on boot is active. After a
 * reboot it starts the service, which resumes the downloads saved in downloads.db.
 */
public class DownloadBootReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
      context.startService(new Intent(context, Downloader.class)
          .putExtra(Downloader.EXTRA_RESUME_DOWNLOADS, true));
    }
  }
}
