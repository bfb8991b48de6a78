/*
 * Carries one task's result and error into a Runnable handed to App.runOnUiThread, where
 * onPostExecute runs before the callback, and the callback is skipped when null.
 */
package com.jrummyapps.android.async;

class ResultPoster implements Runnable{

    final BackgroundTask task;
    final Object result;
    final Exception error;

    ResultPoster(BackgroundTask job, Object result, Exception error) {
        this.task = job;
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        task.onPostExecute(result);
        if (task.callback != null) {
            task.callback.onResult(result, error);
        }
    }

}
