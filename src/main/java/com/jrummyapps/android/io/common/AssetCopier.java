/*
 * Copies a bundled application asset into the app's files directory, replacing any existing file,
 * and then applies Unix permissions through OsReflection.chmod. The two-argument form writes to
 * the same relative path as the asset. The method returns true once all bytes are copied, and
 * returns false after logging an IOException.
 */
package com.jrummyapps.android.io.common;

import android.util.Log;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.os.OsReflection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    public static boolean copyAsset(String assetPath, int perms) {
        return copyAsset(assetPath, assetPath, perms);
    }

    public static boolean copyAsset(String assetPath, String outputPath, int perms) {
        String TAG = "Assets";
        // A leading slash is stripped so the output path stays relative to the files directory,
        // e.g. "/bin/tool" becomes "bin/tool".
        if (outputPath.startsWith("/")) {
            outputPath = outputPath.substring(1);
        }
        File file = new File(App.getApplication().getFilesDir().getAbsolutePath() + "/" + outputPath);
        // The result of the delete is not checked; the FileOutputStream opened below also
        // truncates the file.
        if (file.exists()) {
            file.delete();
        }
        File parent = file.getParentFile();
        if (!parent.isDirectory()) {
            parent.mkdirs();
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = App.getApplication().getResources().getAssets().open(assetPath);
            os = new FileOutputStream(file);
            // The buffer is sized from available() with a floor of 1, so an asset that reports 0
            // still gets a buffer that read can fill, and the loop makes progress.
            byte[] data = new byte[Math.max(is.available(), 1)];
            int read;
            while ((read = is.read(data)) != -1) {
                os.write(data, 0, read);
            }
            // chmod failures are swallowed, so true means the bytes were copied, not that the
            // permissions were applied.
            try {
                OsReflection.chmod(file.getAbsolutePath(), perms);
            } catch (Exception ignored) {
            }
            return true;
        } catch (IOException ex) {
            Log.e(TAG, "Error transfering " + assetPath + " to " + file.getAbsolutePath(), ex);
            return false;
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
        }
    }
}
