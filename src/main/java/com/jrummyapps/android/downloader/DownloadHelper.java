/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.jrummyapps.android.downloader;

class DownloadHelper {
}
