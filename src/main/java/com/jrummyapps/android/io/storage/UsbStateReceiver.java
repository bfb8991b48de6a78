package com.jrummyapps.android.io.storage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

/**
 * On USB device attach or detach, it starts StorageCleanupRunnable on a new thread so
 * onReceive does not wait. Other actions are ignored.
 */
class UsbStateReceiver extends BroadcastReceiver {

  final StorageLocator locator;

  UsbStateReceiver(StorageLocator locator) {
    this.locator = locator;
  }

  @SuppressLint("InlinedApi")
  @Override
  public void onReceive(Context context, Intent intent) {
    switch (intent.getAction()) {
      case UsbManager.ACTION_USB_DEVICE_ATTACHED:
        new Thread(new StorageCleanupRunnable(locator)).start();
        break;
      case UsbManager.ACTION_USB_DEVICE_DETACHED:
        new Thread(new StorageCleanupRunnable(locator)).start();
        break;
    }
  }

}
