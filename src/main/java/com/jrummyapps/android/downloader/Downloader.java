/*
 * Runs download requests as a started Android service. Each request intent is added to the static
 * activeRequests list and handed to its own DownloadThread, while a resume intent starts
 * PendingDownloadsTask instead. The service listens on the bus for RequestFinished, drops the
 * finished request and, once the list is empty, disables the boot receiver and stops itself.
 * findDownload reads the same list to return a request's current download.
 */
package com.jrummyapps.android.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.jrummyapps.android.downloader.pairs.RequestFinished;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.util.PackageUtils;

import java.util.ArrayList;

public class Downloader extends Service {

    public static final String EXTRA_DOWNLOAD = "request";
    static final String EXTRA_RESUME_DOWNLOADS = "resume_downloads";
    static final ArrayList<DownloadRequest> activeRequests = new ArrayList<>();

    public static Download findDownload(int id) {
        for (DownloadRequest request : activeRequests) {
            if (request.requestId == id) {
                return request.getCurrentDownload();
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BusRegistrar.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from the system restarting a sticky service; staying sticky is worth
        // it only while requests remain.
        if (intent == null || intent.getExtras() == null) {
            Log.d("Downloader", "Intent bundle is null. Did the application crash?");
            return activeRequests.isEmpty() ? Service.START_NOT_STICKY : Service.START_STICKY;
        }
        Bundle bundle = intent.getExtras();
        if (bundle.containsKey(EXTRA_RESUME_DOWNLOADS)) {
            new PendingDownloadsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (bundle.containsKey(EXTRA_DOWNLOAD)) {
            DownloadRequest request = intent.getExtras().getParcelable(EXTRA_DOWNLOAD);
            if (request != null) {
                activeRequests.add(request);
                // The boot receiver is switched on only while some request has a download that
                // must resume after a reboot.
                if (request.hasResumeOnBootDownload()) {
                    PackageUtils.setComponentEnabled(DownloadBootReceiver.class, true);
                }
                Thread downloadThread = new DownloadThread(request, this);
                downloadThread.start();
            }
        }
        return Service.START_STICKY;
    }

    public void onEvent(RequestFinished event) {
        // DownloadRequest doesn't override equals, so this removes only the same instance that
        // onStartCommand added.
        activeRequests.remove(event.request);
        if (activeRequests.isEmpty()) {
            PackageUtils.setComponentEnabled(DownloadBootReceiver.class, false);
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistrar.unregister(this);
    }

}
