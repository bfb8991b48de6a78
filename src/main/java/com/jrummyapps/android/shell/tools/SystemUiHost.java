package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link SystemUiRestartThread}.
 */
class SystemUiHost {
}
