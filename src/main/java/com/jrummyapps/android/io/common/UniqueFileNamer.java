/*
 * Picks a name in the source's directory that does not exist yet by appending an increasing
 * counter to the base name, ahead of the extension. The style field selects the suffix format and
 * defaults to 0, which is DASH. The previous field decides whether the COPY style uses its " -
 * Copy" wording. Each resolve call restarts the counter at 1 and probes candidates until one is
 * free.
 */
package com.jrummyapps.android.io.common;

import android.text.TextUtils;

import java.io.File;

/**
 * File namer.
 */
public class UniqueFileNamer {

    private final File source;
    private int style;
    private File previous;

    /**
     * Returns a UniqueFileNamer for the provided arguments.
     *
     * @param file the file
     * @return the unique file namer
     */
    public static UniqueFileNamer forFile(File file) {
        return new UniqueFileNamer(file);
    }

    private UniqueFileNamer(File source) {
        this.source = source;
    }

    /**
     * Resolves a file name in the same directory that does not exist yet.
     *
     * @return the file
     */
    public File resolve() {
        File result = source;
        int i = 0;
        // resetCount is true when no previous file is recorded or it differs from source; only the
        // COPY style reads it.
        boolean resetCount = previous == null || !previous.equals(source);

        // A source name that is free is returned unchanged.
        if (result.exists()) {
            // For "report.pdf" the base name is "report" and the extension becomes ".pdf" below; a
            // name with no extension gets no dot.
            String baseName = FileUtils.getBaseName(source);
            String ext = FileUtils.getExtension(source);
            String parent = source.getParent();

            if (!TextUtils.isEmpty(ext)) {
                ext = "." + ext;
            }

            // getParent is null for a bare relative name, and in that case the root directory is
            // used.
            if (parent == null)
                parent = "/";

            do {
                String appendix = "";
                i++;
                switch (style) {
                    // The default case falls into DASH, so an unknown style gives "report-1.pdf",
                    // then "report-2.pdf", and so on.
                    default:
                    case Style.DASH: {
                        appendix = "-" + String.valueOf(i);
                        break;
                    }

                    case Style.COPY: {
                        // With resetCount, i=1 gives "report - Copy.pdf" and i=2 gives "report -
                        // Copy (2).pdf"; otherwise the suffix is " (i)", as in COUNT.
                        if (resetCount) {
                            if (i == 1) {
                                appendix = " - Copy";
                            } else {
                                appendix = " - Copy (" + String.valueOf(i) + ")";
                            }
                        } else {
                            appendix = " (" + String.valueOf(i) + ")";
                        }
                        break;
                    }

                    case Style.WHITESPACE: {
                        appendix = " " + String.valueOf(i);
                        break;
                    }

                    case Style.COUNT: {
                        appendix = " (" + String.valueOf(i) + ")";
                        break;
                    }
                }

                String value = baseName + appendix + ext;
                // The loop ends at the first candidate that does not exist on disk.
                result = new File(parent, value);
            } while (result.exists());
        }

        return result;
    }

    /**
     * Methods to append to the file name.
     */
    public static class Style {

        /**
         * The Constant DASH.
         */
        public static final int DASH = 0; // -#

        /**
         * The Constant COPY.
         */
        public static final int COPY = 1;

        /**
         * The Constant WHITESPACE.
         */
        public static final int WHITESPACE = 2;

        /**
         * The Constant COUNT.
         */
        public static final int COUNT = 3;
    }
}
