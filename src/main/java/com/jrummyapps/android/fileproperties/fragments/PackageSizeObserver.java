/*
 * Binder callback for package size statistics that reports through the event bus. On success it
 * posts the PackageStats. Otherwise it estimates disk usage from the storage holding the
 * fragment's APK and posts a DiskUsage, and if that estimate throws, it posts a FragmentHelper
 * instead.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.StatFs;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.storage.MountPoint;
import com.jrummyapps.android.io.storage.StorageEnvironment;

class PackageSizeObserver extends IPackageStatsObserver.Stub {

    final AppDetailsFragment fragment;

    PackageSizeObserver(AppDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
        if (succeeded) {
            BusRegistrar.post(pStats);
        } else {
            try {
                String mountPoint = MountPoint.findContaining(fragment.apkFile.path).getMountPoint();
                // A root mount point is swapped for the Android root directory before StatFs
                // queries it.
                if (mountPoint.equals("/")) {
                    mountPoint = StorageEnvironment.androidRoot.getAbsolutePath();
                }
                StatFs stat = new StatFs(mountPoint);
                long availableSpace = StorageEnvironment.getAvailableBytes(stat);
                long totalSpace = StorageEnvironment.getTotalBytes(stat);
                // Used space is total minus available, so 32 GB total with 10 GB free gives 22 GB
                // used. The app size is only the APK file's length.
                long usedSpace = totalSpace - availableSpace;
                long appSize = fragment.apkFile.length();
                AppDetailsFragment.DiskUsage usage = new AppDetailsFragment.DiskUsage(appSize, availableSpace, totalSpace, usedSpace);
                BusRegistrar.post(usage);
            } catch (Exception e) {
                BusRegistrar.post(new FragmentHelper());
            }
        }
    }

}
