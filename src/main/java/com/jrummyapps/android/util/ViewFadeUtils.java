/*
 * Fades a view in or out with a decelerating alpha animation on a hardware layer, which the fade
 * listeners remove at the end. By default a fade-out then hides the view with GONE.
 */
package com.jrummyapps.android.util;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A utility class for fading in or fading out views.
 */
public class ViewFadeUtils {

    /**
     * Animates from the view's current alpha, so the caller must set a lower alpha first for the
     * fade to be visible; the listener makes the view visible when the animation starts.
     */
    public static void fadeIn(View view, long duration) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.animate()
                .alpha(1f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration)
                .setListener(new FadeInListener(view));
    }

    public static void fadeOut(View view, long duration) {
        fadeOut(view, duration, new HideViewRunnable(view));
    }

    /**
     * endAction may be null; when it is given, it runs before the layer is removed.
     */
    public static void fadeOut(View view, long duration, Runnable endAction) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.animate()
                .alpha(0f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration)
                .setListener(new FadeOutListener(endAction, view));
    }
}
