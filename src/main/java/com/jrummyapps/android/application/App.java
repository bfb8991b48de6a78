package com.jrummyapps.android.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jrummyapps.android.activity.ActivityManager2;

/**
 * Application subclass that publishes itself through static accessors, so code without a Context
 * can reach the process-wide application.
 */
public class App extends Application {

    private static Application app;
    private static Handler handler;
    private static Boolean debuggable;

    /**
     * Sets the given {@link Application}
     *
     * @param application The application to set
     */
    public static void init(Application application) {
        // ActivityManager2 is initialized before the static field is set.
        ActivityManager2.initialize(application);
        app = application;
    }

    /**
     * @return True if an {@link App} instance has been set, otherwise false.
     */
    public static boolean hasInstance() {
        return app != null;
    }

    /**
     * @return The current {@link App} instance.
     */
    public static App getInstance() {
        // Throws ClassCastException if init was given an Application that is not an App.
        return (App) app;
    }

    /**
     * Get the current application, falling back to ActivityThread if none was set.
     *
     * @return The application used in the current process.
     */
    public static Application getApplication() {
        // The fallback result is not stored, so the warning and the reflective lookup repeat on
        // every call until init runs. Any reflection failure is swallowed and null is returned.
        if (app == null) {
            Log.w("App", "The application instance is null. Did you set the application in your AndroidManifest?");
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                java.lang.reflect.Method method = activityThread.getMethod("currentApplication");
                return (Application) method.invoke(null, (Object[]) null);
            } catch (Exception e) {
            }
        }
        return app;
    }

    /**
     * @return the main thread {@link android.os.Handler}
     */
    public static Handler getHandler() {
        // Created lazily on first use and bound to the main looper, so posted tasks always run on
        // the UI thread.
        if (handler == null) {
            handler = new Handler(getApplication().getMainLooper());
        }
        return handler;
    }

    /**
     * @return <code>true</code> if the current app has android:debuggable set to true, otherwise false.
     */
    public static boolean isDebuggable() {
        // Only a successful read is cached. After an exception, false is returned and the next
        // call tries again.
        if (debuggable == null) {
            try {
                debuggable = (0 != (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            } catch (Exception e) {
                return false;
            }
        }
        return debuggable;
    }

    /**
     * Runs the given {@link java.lang.Runnable} on the UI thread.
     *
     * @param runnable The Runnable to run on the UI thread.
     */
    public static void runOnUiThread(final Runnable runnable) {
        // Runs synchronously when already on the main thread. Otherwise the runnable is queued,
        // and this returns before it runs.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    /**
     * Gets the package info of the current application.
     *
     * @return The {@link android.content.pm.PackageInfo} for the current application
     */
    public static PackageInfo getPackageInfo() {
        try {
            // Flags 0 request no optional data. The app's own package is expected to exist, so a
            // lookup failure is rethrown unchecked.
            return getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("What a terrible failure!");
        }
    }

    /**
     * Shortcut to get the application name.
     *
     * @return The application name.
     */
    public static String getAppName() {
        return getPackageInfo().applicationInfo
                .loadLabel(getApplication().getPackageManager()).toString();
    }

    @Override public void onCreate() {
        super.onCreate();
        // Registering here makes the static accessors usable for the rest of the process.
        init(this);
    }

    /**
     * Gives access to the base {@link Application#getResources()}.
     *
     * @return The {@link Resources} for the current process.
     */
    public Resources getBaseResources() {
        // Calls the Application implementation directly, bypassing any getResources override in
        // subclasses.
        return super.getResources();
    }
}
