/*
 * Converts between dp, px and sp using the display metrics of the application's resources, and
 * reads the default display's size from the window manager.
 */
package com.jrummyapps.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.jrummyapps.android.application.App;

public class DisplayUtils {

    /**
     * Multiplies by density and rounds, so 16dp at density 2.0 gives 32px; pxToDp divides instead,
     * so 33px gives 17dp.
     */
    public static int dpToPx(float dp) {
        Resources r = App.getApplication().getResources();
        return Math.round(dp * r.getDisplayMetrics().density);
    }

    public static int pxToDp(float px) {
        Resources r = App.getApplication().getResources();
        return Math.round(px / r.getDisplayMetrics().density);
    }

    // Convert the pixels to sp using device specific pixel ratio
    public static int pxToSp(float px) {
        Resources r = App.getApplication().getResources();
        return Math.round(px / r.getDisplayMetrics().scaledDensity);
    }

    /**
     * The size is in pixels and is filled into a new Point by Display.getSize.
     */
    public static Point getScreenSize() {
        WindowManager windowManager = (WindowManager) App.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    public static int getScreenWidth() {
        Point point = DisplayUtils.getScreenSize();
        return point.x;
    }

}
