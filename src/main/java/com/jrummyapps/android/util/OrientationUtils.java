/*
 * Works out the fixed screen orientation that matches the current display, so an activity can lock
 * to it and later unlock back to unspecified. It combines the configuration's landscape or
 * portrait state with the display rotation to tell normal orientations from reversed ones.
 */
package com.jrummyapps.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class OrientationUtils {

    public static int getDisplayOrientation(Activity activity) {
        int orientation;
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = display.getRotation();
        switch (activity.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // In landscape, rotations 0 and 90 give normal landscape, and rotations 180 and
                // 270 give reverse landscape.
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
                break;
            // Here rotations 0 and 270 give portrait, and rotations 90 and 180 give reverse
            // portrait.
            default:
                // Any orientation other than landscape is treated as portrait.
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                }
                break;
        }
        return orientation;
    }

    /**
     * Requests the orientation shown now, so later device rotation does not change it until
     * unlockOrientation is called.
     */
    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(getDisplayOrientation(activity));
    }

    public static void unlockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
