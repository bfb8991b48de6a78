package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link ZygoteRestartThread}.
 */
class ZygoteHost {
}
