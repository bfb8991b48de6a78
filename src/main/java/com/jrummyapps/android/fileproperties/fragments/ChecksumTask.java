/*
 * Computes one checksum of a LocalFile off the main thread and posts the result on the event bus.
 * doInBackground delegates to computeChecksum, which picks getMd5 or getSha1 by the algorithm
 * name. onPostExecute runs on the main thread and hands the result to postResult. Only the first
 * argument is used.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.os.AsyncTask;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.LocalFile;

class ChecksumTask extends AsyncTask<LocalFile, Void, ChecksumResult> {

    private final String algorithm;

    ChecksumTask(String algorithm) {
        this.algorithm = algorithm;
    }

    protected ChecksumResult computeChecksum(LocalFile... params) {
        String checksum;
        switch (algorithm) {
            case "MD5":
                checksum = params[0].getMd5();
                break;
            case "SHA-1":
                checksum = params[0].getSha1();
                break;
            default:
                // Any name other than "MD5" or "SHA-1" throws here, inside the background step, so
                // no result is posted.
                throw new IllegalArgumentException("unsupported algorithim");
        }
        return new ChecksumResult(params[0], algorithm, checksum);
    }

    protected void postResult(ChecksumResult result) {
        BusRegistrar.post(result);
    }

    @Override
    protected ChecksumResult doInBackground(LocalFile... params) {
        return computeChecksum(params);
    }

    @Override
    protected void onPostExecute(ChecksumResult result) {
        postResult(result);
    }
}
