package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link RebootThread}.
 */
class RebootHost {
}
