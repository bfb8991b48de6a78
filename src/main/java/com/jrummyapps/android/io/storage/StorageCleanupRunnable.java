/*
 * Wraps a StorageLocator so its refresh can be scheduled as a Runnable; running it only calls
 * refresh.
 */
package com.jrummyapps.android.io.storage;

final class StorageCleanupRunnable implements Runnable {

    final StorageLocator target;

    StorageCleanupRunnable(StorageLocator storage) {
        target = storage;
    }

    @Override
    public void run() {
        target.refresh();
    }
}
