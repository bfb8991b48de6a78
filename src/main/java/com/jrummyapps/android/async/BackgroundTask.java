/*
 * Runs a subclass's doInBackground work and posts its outcome back through ResultPoster. execute
 * starts a new thread when called on the main looper and otherwise runs inline. run calls
 * onPreExecute, then the work, then deliverResult, and the poster then calls onPostExecute and the
 * optional callback.
 */
package com.jrummyapps.android.async;

import android.os.Looper;

import com.jrummyapps.android.application.App;

public abstract class BackgroundTask implements Runnable {

    private volatile boolean startPending = true;
    private volatile int state;

    AsyncResultCallback callback;

    @Override
    public void run() {
        if (startPending) {
            onPreExecute();
        }
        startPending = false;
        Object result = null;
        Exception exception = null;
        state = 2;
        try {
            result = doInBackground();
        } catch (Exception e) {
            // A failure is kept for delivery only when a callback exists to receive it; without
            // one it is rethrown, and nothing is delivered.
            if (callback != null) {
                exception = e;
            } else {
                throw e;
            }
        }
        state = 1;
        deliverResult(result, exception);
    }

    /**
     * Override this method to perform a computation on a background thread.
     *
     * @return Returns the value of the result.
     */
    public abstract Object doInBackground();

    public void onPreExecute() {

    }

    public void onPostExecute(Object result) {

    }

    public void execute() {
        startPending = true;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(this).start();
        } else {
            run();
        }
    }

    private void deliverResult(Object result, Exception error) {
        App.runOnUiThread(new ResultPoster(this, result, error));
    }

}
