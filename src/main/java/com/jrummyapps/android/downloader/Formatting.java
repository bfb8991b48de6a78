package com.jrummyapps.android.downloader;

import com.jrummyapps.android.io.common.FileUtils;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class Formatting {

    /**
     * Formats the given number of bytes to the given unit.
     *
     * @param bytes The number of bytes.
     * @param unit  The size unit. (B, K, M, G, T, P, E, Z, Y)
     * @param metricUnits Set to {@code true} to use 1024 as metric units. Set to {@code false} to
     *               use 1000 as metric units.
     * @return The size as a string in the given unit.
     */
    static String formatSizeWithUnit(long bytes, char unit, boolean metricUnits) {
        // At most one decimal digit and no trailing zero: 1.5 prints "1.5" and 2.0 prints "2". The
        // decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#.#");

        if (Character.toLowerCase(unit) == 'b') {
            return df.format((double) bytes);
        }

        // Unit k divides by mod^1, m by mod^2, and so on; with 1024, 1536 bytes in 'k' gives
        // "1.5". An unknown unit falls back to FileUtils.formatSize.
        long mod = metricUnits ? 1024 : 1000;
        char[] units = new char[]{'k', 'm', 'g', 't', 'p', 'e', 'z', 'y'};
        for (int i = 0; i < units.length; i++) {
            if (Character.toLowerCase(unit) == units[i]) {
                return df.format(bytes / Math.pow(mod, i + 1));
            }
        }

        return FileUtils.formatSize(bytes);
    }

    static String formatProgressSize(long downloadedBytes, long totalSizeBytes) {
        String totalSize = FileUtils.formatSize(totalSizeBytes);
        String unit = "";
        // Collects the letters of the formatted total; the first letter selects the unit for the
        // downloaded count.
        for (char c : totalSize.toCharArray()) {
            if (Character.isLetter(c)) {
                unit += c;
            }
        }

        // A total with no letters gives "0/0".
        if (unit.length() == 0) {
            return "0/0";
        } else {
            String downSize = formatSizeWithUnit(downloadedBytes, unit.toLowerCase(Locale.US).charAt(0), true);
            if (downSize.equals("0")) {
                downSize = FileUtils.formatSize(downloadedBytes);
            }
            return downSize + "/" + totalSize;
        }
    }

    static String formatDuration(long millis) {
        return formatDuration(millis, false);
    }

    static String formatDuration(long millis, boolean longText) {
        // Anything under one second prints "0 secs", or "0 seconds" with longText.
        if (millis < 1000) {
            return String.format("0 %s", longText ? "seconds" : "secs");
        }

        String[] units = new String[]{"day", "hour", longText ? "minute" : "min", longText ? "second" : "sec"};
        long[] times = new long[4];
        // Splits the time into days, hours, minutes and seconds and drops leftover milliseconds:
        // 90061000 ms gives "1 day, 1 hour, 1 min, 1 sec".
        times[0] = TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS);
        millis -= TimeUnit.MILLISECONDS.convert(times[0], TimeUnit.DAYS);
        times[1] = TimeUnit.HOURS.convert(millis, TimeUnit.MILLISECONDS);
        millis -= TimeUnit.MILLISECONDS.convert(times[1], TimeUnit.HOURS);
        times[2] = TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS);
        millis -= TimeUnit.MILLISECONDS.convert(times[2], TimeUnit.MINUTES);
        times[3] = TimeUnit.SECONDS.convert(millis, TimeUnit.MILLISECONDS);

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < times.length; i++) {
            // Zero parts are skipped, and "s" is added above 1: 7200000 ms gives "2 hours".
            if (times[i] > 0) {
                result.append(String.format(Locale.ENGLISH, "%d %s%s, ", times[i], units[i], times[i] > 1 ? "s" : ""));
            }
        }

        // Strips the trailing ", ". Input of at least 1000 ms always has a non-zero part, so the
        // builder is never empty here.
        return result.toString().substring(0, result.length() - 2);
    }

}
