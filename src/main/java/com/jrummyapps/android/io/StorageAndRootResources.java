/*
 * Holds integer string resource identifiers, marked @StringRes, as compile-time constants that
 * callers pass to string lookups for storage permission prompts and root check results.
 */
package com.jrummyapps.android.io;

import android.support.annotation.StringRes;

public final class StorageAndRootResources {

    @StringRes public static final int androidio__storage_permission_error = 2131296379;
    @StringRes public static final int androidio__storage_permission_message = 2131296380;
    @StringRes public static final int androidio__storage_permission_title = 2131296381;
    /**
     * The six root_check constants have consecutive identifiers, one for each root-check result
     * name.
     */
    @StringRes public static final int root_check__not_rooted = 2131296575;
    @StringRes public static final int root_check__rooted_and_denied = 2131296576;
    @StringRes public static final int root_check__rooted_and_disabled = 2131296577;
    @StringRes public static final int root_check__rooted_and_granted = 2131296578;
    @StringRes public static final int root_check__rooted_only_adb = 2131296579;
    @StringRes public static final int root_check__rooted_only_apps = 2131296580;

}
