package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link BootloaderThread}.
 */
class BootloaderHost {
}
