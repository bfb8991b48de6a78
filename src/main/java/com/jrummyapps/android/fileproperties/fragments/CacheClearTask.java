/*
 * Deletes an app's cache directories through ShellFileOps on a background thread, then posts a
 * CacheRefreshRunnable to the app handler so the fragment refreshes on the main thread. A context
 * created for the target package supplies its internal cache, its primary external cache and, on
 * API 19 and later, the external cache on every volume.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CacheClearTask implements Runnable {

    final CacheClearClickListener clickListener;

    CacheClearTask(CacheClearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        try {
            Context context = clickListener.fragment.getActivity()
                    .createPackageContext(clickListener.fragment.packageInfo.packageName, 0);
            List<File> cacheDirs = new ArrayList<>();
            cacheDirs.add(context.getCacheDir());
            cacheDirs.add(context.getExternalCacheDir());
            if (Build.VERSION.SDK_INT >= 19) {
                File[] dirs = context.getExternalCacheDirs();
                if (dirs != null) {
                    Collections.addAll(cacheDirs, dirs);
                }
            }
            // Null entries are skipped because external cache directories can be null when that
            // storage is unavailable. The primary external directory may appear twice, since
            // getExternalCacheDirs also includes it.
            for (File cacheDir : cacheDirs) {
                if (cacheDir != null) {
                    ShellFileOps.delete(cacheDir);
                }
            }
            // The refresh is posted only after every deletion call has returned. If the package is
            // not found, the exception is swallowed and no refresh is posted.
            App.getHandler().post(new CacheRefreshRunnable(this));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

}
