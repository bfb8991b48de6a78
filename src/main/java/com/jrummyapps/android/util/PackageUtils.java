package com.jrummyapps.android.util;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.exceptions.ConfigException;

import java.io.File;

public class PackageUtils {

    /**
     * Returns a PackageInfo object created from a package file.
     *
     * @param packageManager Instance of the system PackageManager.
     * @param sourceFile     The package file.
     * @param flags          Flags passed to PackageManager.getPackageArchiveInfo()
     */
    public static PackageInfo loadPackageInfo(PackageManager packageManager, File sourceFile, int flags)
            throws ConfigException {
        // Returns null if the file cannot be parsed as a package, and that case becomes a
        // ConfigException.
        PackageInfo packInfo = packageManager.getPackageArchiveInfo(sourceFile.getAbsolutePath(), flags);
        if (packInfo == null) {
            throw new ConfigException("Error obtaining package info for " + sourceFile);
        }
        // Both source paths must be set before the label or icon of an uninstalled archive can be
        // loaded through the PackageManager.
        ApplicationInfo appInfo = packInfo.applicationInfo;
        // Let the application info point at the package file.
        appInfo.sourceDir = sourceFile.getAbsolutePath();
        appInfo.publicSourceDir = sourceFile.getAbsolutePath();
        return packInfo;
    }

    /**
     * Immediately enable or disable a component within an application package.
     *
     * @param clazz The component class
     * @param enabled TRUE if the component should be enabled, FALSE if disabled.
     */
    public static void setComponentEnabled(Class clazz, boolean enabled){
        PackageManager pm = App.getApplication().getPackageManager();
        int enabledState = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // Takes effect at once, and DONT_KILL_APP keeps the app's process running. clazz must be a
        // component of this application.
        pm.setComponentEnabledSetting(new ComponentName(App.getApplication(), clazz), enabledState, PackageManager.DONT_KILL_APP);
    }
}
