/*
 * Reacts to media mounted and unmounted broadcasts by starting a StorageCleanupRunnable for the
 * shared locator on a new thread, so onReceive returns without waiting for that work.
 */
package com.jrummyapps.android.io.storage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MediaStateReceiver extends BroadcastReceiver {

  final StorageLocator locator;

  MediaStateReceiver(StorageLocator locator) {
    this.locator = locator;
  }

  @SuppressLint("InlinedApi")
  @Override
  public void onReceive(Context context, Intent intent) {
    // Actions other than the two below are ignored.
    switch (intent.getAction()) {
      case Intent.ACTION_MEDIA_MOUNTED:
        new Thread(new StorageCleanupRunnable(locator)).start();
        break;
      case Intent.ACTION_MEDIA_UNMOUNTED:
        new Thread(new StorageCleanupRunnable(locator)).start();
        break;
    }
  }

}
