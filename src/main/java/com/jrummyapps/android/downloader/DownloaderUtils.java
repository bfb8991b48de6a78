package com.jrummyapps.android.downloader;

/**
 * Public final class with no members, so it cannot be subclassed.
 */
public final class DownloaderUtils {
}
