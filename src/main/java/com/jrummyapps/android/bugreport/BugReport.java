/*
 * Builds an email intent for a bug report and can attach two files written into a "bugreport"
 * directory under the app's external cache: a logcat dump and a "key: value" listing of device
 * info. Callers get a BugReportBuilder from builder(activity), set the recipient, call build, then
 * call sendAsync. sendAsync creates the intent on a background thread through SendReportTask and
 * starts a mail app from the activity. send() deletes the report directory through CleanupTask.
 * The writers and the cleanup share reportDir, and the activity is held only weakly.
 */
package com.jrummyapps.android.bugreport;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.io.common.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class BugReport {

    /**
     * Default subject for every builder, made of a fixed tag followed by the app's package name in
     * the second bracket.
     */
    static final String subjectPrefix = String.format("[BUG_REPORT][%s]", App.getApplication().getPackageName());
    /**
     * Shared by writeLogcat, writeDeviceInfo and CleanupTask; each writer creates it with mkdirs
     * before writing into it.
     */
    public static final File reportDir = new File(App.getApplication().getExternalCacheDir(), "bugreport");

    public static BugReportBuilder builder(Activity activity) {
        return new BugReportBuilder(activity);
    }

    /**
     * Only deletes reportDir; on the main looper the deletion moves to a new thread so file I/O
     * stays off the UI thread, otherwise it runs synchronously on the caller's thread.
     */
    public static void send() {
        Runnable r = new CleanupTask();

        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(r).start();
        } else {
            r.run();
        }
    }

    /**
     * Deletes children before the directory itself, because File.delete fails on a non-empty
     * directory. Child failures are ignored, but they leave the directory non-empty, so the final
     * delete returns false. A plain file goes straight to the last delete.
     */
    static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            File[] childFiles = dir.listFiles();

            // listFiles returns null on an I/O error, so the directory is tried directly.
            if (childFiles == null)
                return dir.delete();

            for (File child : childFiles) {
                if (child.isDirectory())
                    deleteRecursively(child);
                else
                    child.delete();
            }
        }

        return dir.delete();
    }


    /**
     * Weak so a pending background task does not keep a finished activity alive; it is a raw type,
     * so SendReportTask casts the value it reads.
     */
    final WeakReference activity;

    public final String subject;
    public final String body;
    public final String email;
    public final boolean includeLogcat;
    public final boolean includeInfo;

    /**
     * Copies the builder's values, so changes made to the builder after build do not reach this
     * report.
     */
    BugReport(BugReportBuilder builder) {
        activity = builder.activity;
        email = builder.email;
        includeLogcat = builder.includeLogcat;
        includeInfo = builder.includeInfo;
        subject = builder.subject;
        body = builder.body;
    }

    /**
     * Overwrites reportDir/logcat.txt with the current log buffer and returns its path, which
     * createIntent attaches.
     */
    private File writeLogcat() throws IOException {
        // Create the directory if it doesn't exist
        reportDir.mkdirs();

        final File file = new File(reportDir, "logcat.txt");

        // Before Android 4.1, without READ_LOGS the path is returned unwritten, so either no file
        // or an earlier logcat.txt gets attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && App.getApplication().getPackageManager()
                .checkPermission(permission.READ_LOGS, App.getApplication().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return file;
        }

        // "-d" makes logcat dump the buffer and exit, so the copy below reaches end of stream
        // instead of blocking.
        final Process process = Runtime.getRuntime().exec("logcat -d");
        final InputStream in = new BufferedInputStream(process.getInputStream());
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            IoUtils.copy(in, out);
        } finally {
            IoUtils.closeQuietly(in);
            process.destroy();
            if (out != null)
                out.close();
        }

        return file;
    }

    /**
     * Writes one "key: value" line per entry, in the order of collectInfo. Write errors are
     * swallowed, so the path is returned even if the file is missing or partial.
     */
    private File writeDeviceInfo() {
        // Create the directory if it doesn't exist
        reportDir.mkdirs();

        final File file = new File(reportDir, "info.txt");

        Map<String, String> infoMap = DeviceInfo.collectInfo();

        // Build the output
        final StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }

        // Delete if file already exists
        if (file.exists())
            file.delete();

        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file));
            out.write(sb.toString());
        } catch (IOException e) {
            // Ignore errors
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    // Ignore errors
                }
            }
        }

        return file;
    }

    /**
     * Each call rewrites the attachment files and may run logcat, which is why sendAsync calls it
     * from a background task. Example: with both flags set, EXTRA_STREAM gets two file URIs.
     */
    public Intent createIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setType("message/rfc822");

        ArrayList<Uri> attachments = new ArrayList<Uri>();

        // A logcat failure drops only that attachment; device info is still added below.
        if (includeLogcat) {
            try {
                attachments.add(Uri.fromFile(writeLogcat()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (includeInfo) {
            attachments.add(Uri.fromFile(writeDeviceInfo()));
        }

        // Always set, even as an empty list when both flags are false.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);

        return intent;
    }

    /**
     * The thread-pool executor lets this run alongside other AsyncTasks instead of queuing behind
     * them on the serial default.
     */
    public void sendAsync() {
        SendReportTask task = new SendReportTask(this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
