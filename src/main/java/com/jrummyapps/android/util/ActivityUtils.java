package com.jrummyapps.android.util;

import android.app.Activity;
import android.view.ViewGroup;

public class ActivityUtils {

    /**
     * <p>
     * Method to get the root view in Activity
     * </p>
     *
     * @param activity Activity,from which view was to be obtained
     * @return root view
     */
    public static ViewGroup getRootView2(Activity activity) {
        // Returns the window's top-level view above the content frame, not android.R.id.content
        // itself.
        return (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
    }
}
