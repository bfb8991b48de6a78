/*
 * Provides stream helpers used by the file utilities: null-tolerant closing that discards any
 * Throwable, byte and character copy loops with 8192-element buffers, and reading a whole stream
 * into a String. The int-returning copy methods delegate to copyLarge and map counts above
 * Integer.MAX_VALUE to -1. readToString goes through copy(InputStream, Writer, Charset), which
 * wraps the input in an InputStreamReader before it reaches the char copy loop.
 */
package com.jrummyapps.android.io.common;

import android.database.Cursor;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.output.StringBuilderWriter;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

public class IoUtils {

    /**
     * Closes a closeable without throwing an exception.
     *
     * @param closeable the closable to close
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                // Throwable is caught, not only IOException, so even runtime errors thrown by
                // close are discarded.
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }

    public static void closeQuietly(Cursor cursor) {
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable ignored) {
        }
    }

    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // A count beyond int range returns -1 rather than a wrapped value; a 3 GB copy still
        // completes but reports -1.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static void copy(InputStream input, Writer output, Charset encoding) throws IOException {
        // Commons IO Charsets.toCharset turns a null charset into the platform default.
        InputStreamReader in = new InputStreamReader(input, Charsets.toCharset(encoding));
        // The reader is not closed here, so closing the underlying stream stays with the caller.
        copy(in, output);
    }

    public static int copy(Reader input, Writer output) throws IOException {
        long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        return copyLarge(input, output, buffer);
    }

    public static long copyLarge(InputStream input, OutputStream output, byte[] buffer) throws IOException {
        long count = 0;
        int n;
        // Loops until read returns -1; a read that returns 0 adds nothing and loops again.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static long copyLarge(Reader input, Writer output) throws IOException {
        char[] buffer = new char[8192];
        return copyLarge(input, output, buffer);
    }

    public static long copyLarge(Reader input, Writer output, char[] buffer) throws IOException {
        long count = 0;
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static String readToString(InputStream input, Charset encoding) throws IOException {
        StringBuilderWriter output = new StringBuilderWriter();
        copy(input, output, encoding);
        return output.toString();
    }
}
