package com.jrummyapps.android.shell.tools;

/**
 * Owner of a {@link RecoveryThread}.
 */
class RecoveryHost {
}
