package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link ShutdownThread}.
 */
class ShutdownHost {
}
