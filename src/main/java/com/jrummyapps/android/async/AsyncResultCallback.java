package com.jrummyapps.android.async;

/**
 * Invoked by BackgroundTask through App.runOnUiThread, after the task's onPostExecute.
 */
public interface AsyncResultCallback {

    /**
     * This is called when the async task has completed.
     *
     * @param result The result of the task.
     * @param error  The error that caused a task to fail or null if there was no error.
     */
    void onResult(Object result, Exception error);

}
