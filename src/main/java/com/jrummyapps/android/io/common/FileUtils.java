package com.jrummyapps.android.io.common;

import android.os.Build;
import android.os.StatFs;
import android.util.Log;

import com.jrummyapps.android.io.files.DocumentFileAccess;
import com.jrummyapps.android.io.storage.MountPoint;
import com.jrummyapps.android.io.storage.MountPointException;
import com.jrummyapps.android.io.storage.StorageEnvironment;

import org.apache.commons.io.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * File utilities.
 */
public class FileUtils {

    /**
     * Copies a file or directory.
     *
     * @param from the file to be copied.
     * @param to the target file
     * @return true if successful
     */
    public static boolean copy(File from, File to) {
        // Recurses through directories. A failed child marks the result false, but copying of the
        // remaining entries continues. from.list() returns null for an unreadable directory, which
        // is then treated as empty.
        boolean result = true;
        if (from.isDirectory()) {
            if (!to.exists()) {
                // mkdir creates only the last level, so the parent of the top-level target must
                // already exist.
                to.mkdir();
            }

            String[] children = from.list();
            if (children != null) {
                for (String child : children) {
                    if (!copy(new File(from, child), new File(to, child))) {
                        result = false;
                    }
                }
            }
        } else {
            if (!copyFile(from, to)) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Copy a file.
     *
     * @param source the file to be copied.
     * @param dest the target file
     * @return true if successful
     */
    public static boolean copyFile(File source, File dest) {
        // Both streams come from openInputStream and openOutputStream, so their checks and
        // removable-storage handling apply. Data is copied in 32 KB chunks. An IOException is
        // printed and turns into false, and both streams are closed either way.
        boolean result = false;
        InputStream input = null;
        OutputStream output = null;
        try {
            input = openInputStream(source);
            output = openOutputStream(dest);
            byte[] buf = new byte[1024 * 32];
            int bytesRead;
            // The loop ends on any non-positive read, not only at -1.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
            output.close(); // don't swallow close Exception if copy completes normally
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(output);
        }
        return result;
    }

    /**
     * Uses the precise format, which keeps two decimals for values under 100.
     */
    public static String formatSize(long size) {
        return formatSize(size, false);
    }

    /**
     * Formats a file size in bytes to a human readable format.
     *
     * @param bytes the bytes
     * @return a String representing the file size.
     */
    private static String formatSize(long bytes, boolean humanReadable) {
        // The unit steps up whenever the value exceeds 900, dividing by 1024 each time. So 950
        // bytes become "0.93KB" and 1,500,000 bytes become "1.43MB". PB is the last unit, and
        // larger values stay in PB. No space separates the number and the unit.
        float sizeMb = bytes;
        String type = "B";
        if (sizeMb > 900) {
            type = "KB";
            sizeMb = sizeMb / 1024;
        }
        if (sizeMb > 900) {
            type = "MB";
            sizeMb = sizeMb / 1024;
        }
        if (sizeMb > 900) {
            type = "GB";
            sizeMb = sizeMb / 1024;
        }
        if (sizeMb > 900) {
            type = "TB";
            sizeMb = sizeMb / 1024;
        }
        if (sizeMb > 900) {
            type = "PB";
            sizeMb = sizeMb / 1024;
        }
        String result;
        if (sizeMb < 1f) {
            result = String.format(Locale.ENGLISH, "%.2f", sizeMb); // 0.12
        } else if (sizeMb < 10f) {
            if (humanReadable) {
                result = String.format(Locale.ENGLISH, "%.1f", sizeMb); // 1.2
            } else {
                result = String.format(Locale.ENGLISH, "%.2f", sizeMb); // 1.23
            }
        } else if (sizeMb < 100f) {
            if (humanReadable) {
                result = String.format(Locale.ENGLISH, "%.0f", sizeMb); // 12
            } else {
                result = String.format(Locale.ENGLISH, "%.2f", sizeMb); // 12.34
            }
        } else {
            result = String.format(Locale.ENGLISH, "%.0f", sizeMb); // 123
        }

        return result + type;
    }

    /**
     * Returns the extension of the given file name. If the file has no extension, then an empty
     * String is returned.
     *
     * @param file the file
     * @return extension
     */
    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    /**
     * Returns the extension of the given file name. If the file has no extension, then an empty
     * String is returned.
     *
     * @param fileName the file name
     * @return extension
     */
    public static String getExtension(String fileName) {

        // Only the last dot counts, so "archive.tar.gz" gives "gz". The index must be above 0, so
        // a name whose only dot is its first character, like ".profile", has no extension. "file."
        // gives an empty string.
        int index = fileName.lastIndexOf(".");
        String extension;

        if (index > 0) {
            extension = fileName.substring(index + 1);
        } else {
            extension = "";
        }

        return extension;
    }

    /**
     * Gets the base name.
     *
     * @param file the file
     * @return the base name
     */
    public static String getBaseName(File file) {
        String fileName;

        // A hidden file loses its first character, so ".config.json" becomes "config". Otherwise
        // the name is cut at its last dot, so "archive.tar.gz" gives "archive.tar".
        if (file.isHidden()) {
            fileName = file.getName().substring(1);
        } else {
            fileName = file.getName();
        }

        String extension = "";
        int index = fileName.lastIndexOf(".");
        if (index != -1) {
            extension = fileName.substring(0, index);
            return extension;
        }

        return fileName;
    }

    /**
     * Gets the available bytes on a volume.
     *
     * @param path the path
     * @return the available bytes
     */
    public static long getAvailableBytes(String path) {
        File file;
        try {
            // Free space is measured at the containing mount point. If none is found, StatFs runs
            // on the path itself.
            MountPoint mountPoint = MountPoint.findContaining(path);
            file = new File(mountPoint.getMountPoint());
        } catch (MountPointException e) {
            file = new File(path);
        }

        StatFs stat = new StatFs(file.getAbsolutePath());
        return StorageEnvironment.getAvailableBytes(stat);
    }

    /**
     * Returns the digest as uppercase hex. Returns null if the algorithm is unknown or the file
     * cannot be read.
     */
    public static String computeDigest(File file, String algorithm) {
        InputStream is = null;
        try {
            is = openInputStream(file);
            int read;
            byte[] buffer = new byte[8192];

            MessageDigest digest = MessageDigest.getInstance(algorithm);
            do {
                read = is.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            }
            while (read != -1);

            String output = "";
            byte[] bytes = digest.digest();
            for (byte aByte : bytes) {
                // Adding 0x100 and then dropping the first character keeps leading zeros. For
                // example, byte 0x0A becomes "10a", then "0a".
                output += Integer.toString((aByte & 0xff) + 0x100, 16).substring(1);
            }

            return output.toUpperCase(Locale.ENGLISH);
        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Compute MD5 digest for the given file.
     *
     * @param file the file to compute the digest
     * @return The MD5 digest of the file or {@code null} when an exception occurs
     */
    public static String md5(File file) {
        return computeDigest(file, "MD5");
    }

    /**
     * Compute SHA-1 digest for the given file.
     *
     * @param file the file to compute the digest
     * @return The SHA-1 digest of the file or {@code null} when an exception occurs
     */
    public static String sha1(File file) {
        return computeDigest(file, "SHA1");
    }

    /**
     * Opens an {@link InputStream} for the specified file, so the file content can be read.
     *
     * @param file the file to open
     * @return An {@code FileInputStream} for the specified file
     * @throws FileNotFoundException        if the file doesn't exist
     * @throws IOException                  if the file is a directory or inaccessible for some other reason
     */
    public static InputStream openInputStream(File file) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && StorageEnvironment.isOnRemovableOrUsb(file)) {
            try {
                return DocumentFileAccess.getInstance().openInputStream(file);
            } catch (Exception e) {
                Log.e("FileUtils", String.format(Locale.ENGLISH, "Error opening an InputStream for '%s' using DocumentFile.", file.getAbsolutePath()));
            }
        }

        // A missing file raises FileNotFoundException. A directory or an unreadable file raises
        // IOException.
        if (!file.exists()) {
            throw new FileNotFoundException("File '" + file + "' does not exist");
        }

        if (file.isDirectory()) {
            throw new IOException("File '" + file + "' exists but is a directory");
        }

        if (!file.canRead()) {
            throw new IOException("File '" + file + "' cannot be read");
        }

        return new FileInputStream(file);
    }

    /**
     * Opens an {@link OutputStream} for the specified file, so the file content can be written.
     *
     * @param file the file to open
     * @return An {@code FileOutputStream} for the specified file
     * @throws FileNotFoundException        if the file can not be opened
     * @throws IOException                  if the file inaccessible for some other reason
     */
    public static OutputStream openOutputStream(File file) throws IOException {
        return openOutputStream(file, false);
    }

    /**
     * Opens an {@link OutputStream} for the specified file, so the file content can be written.
     *
     * @param file the file to open
     * @param append do you want to append to the file or overwrite the existing contents?
     * @return An {@code FileOutputStream} for the specified file
     * @throws FileNotFoundException        if the file can not be opened
     * @throws IOException                  if the file inaccessible for some other reason
     */
    public static OutputStream openOutputStream(File file, boolean append) throws IOException {

        // On Lollipop and later, files on removable or USB storage are opened through DocumentFile
        // first. If that throws, the error is logged and plain file access is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && StorageEnvironment.isOnRemovableOrUsb(file)) {
            try {
                return DocumentFileAccess.getInstance().openOutputStream(file, append);
            } catch (Exception e) {
                Log.e("FileUtils", String.format(Locale.ENGLISH, "Error opening an OutputStream for '%s' using DocumentFile.", file.getAbsolutePath()));
            }
        }

        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }
            if (!file.canWrite()) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            File parent = file.getParentFile();
            // mkdirs returns false when the directory already exists, so isDirectory separates
            // that case from a real failure.
            if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Directory '" + parent + "' could not be created");
            }
        }
        // With append false, an existing file is truncated.
        return new FileOutputStream(file, append);
    }

    /**
     * Reads the contents of a file into a String using the default encoding for the VM. The file is
     * always closed.
     *
     * @param file the file to read, must not be {@code null}
     * @return the file contents, never {@code null}
     * @throws IOException in case of an I/O error
     */
    public static String readFileToString(File file) throws IOException {
        // Uses the platform default charset, which can differ between devices.
        return readString(file, Charset.defaultCharset());
    }

    /**
     * Reads the contents of a file into a String using the given charset. The file is
     * always closed.
     *
     * @param file the file to read, must not be {@code null}
     * @return the file contents, never {@code null}
     * @throws IOException in case of an I/O error
     */
    public static String readString(File file, Charset charset) throws IOException {
        InputStream in = null;
        try {
            in = openInputStream(file);
            return IoUtils.readToString(in, Charsets.toCharset(charset));
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Implements the same behaviour as the "touch" utility on Unix. It creates a new file with size
     * 0 or, if the file exists already, only updates the file date and time.
     *
     * @param file the File to touch
     * @throws IOException              If an I/O problem occurs
     */
    public static void touch(File file) throws IOException {
        // A missing file is created empty, along with its parent directories, before the timestamp
        // is set. A failed timestamp update throws.
        if (!file.exists()) {
            openOutputStream(file).close();
        }
        boolean success = file.setLastModified(System.currentTimeMillis());
        if (!success) {
            throw new IOException("Unable to set the last modification time for " + file);
        }
    }

    public static void write(File file, CharSequence data) throws IOException {
        // Overwrites the file using the platform default charset.
        write(file, data, Charset.defaultCharset(), false);
    }

    public static void write(File file, CharSequence data, Charset charset, boolean append) throws IOException {
        write(file, data == null ? null : data.toString(), charset, append);
    }

    public static void write(File file, CharSequence data, String encoding) throws IOException {
        write(file, data, encoding, false);
    }

    public static void write(File file, CharSequence data, String encoding, boolean append) throws IOException {
        write(file, data, Charsets.toCharset(encoding), append);
    }

    public static void write(File file, String data, Charset charset, boolean append) throws IOException {
        OutputStream out = null;
        try {
            out = openOutputStream(file, append);
            out.write(data.getBytes(Charsets.toCharset(charset)));
            out.close(); // don't swallow close Exception if copy completes normally
        } finally {
            // Only has an effect when the write threw before the explicit close.
            IoUtils.closeQuietly(out);
        }
    }
}
