/*
 * Base AsyncTask for file operations that take no input and return a FileOperationResult.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.os.AsyncTask;

@SuppressWarnings("deprecation")
public abstract class FileAsyncTask extends AsyncTask<Void, Object, FileOperationResult> {
}
