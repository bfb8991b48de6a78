package com.jrummyapps.texteditor.widget;

import android.os.SystemClock;

/**
 * Drives the thumb fade. Its first run starts the fade; later runs and FastScroller.draw read the
 * alpha from the elapsed time.
 */
public class FastScrollFadeTask implements Runnable {

    /**
     * The maximum alpha value of the thumb.
     */
    public static final int ALPHA_MAX = 208;

    /**
     * The duration of the fade out in ms.
     */
    public static final int FADE_PAUSE = 200;

    final FastScroller owner;

    long startTime;
    long fadeDuration;

    public FastScrollFadeTask(FastScroller owner) {
        this.owner = owner;
    }

    /**
     * Records the start time before entering STATE_EXITING, because the state change triggers a
     * draw that reads it.
     */
    void startFade() {
        fadeDuration = FADE_PAUSE;
        startTime = SystemClock.uptimeMillis();
        owner.setState(FastScroller.STATE_EXITING);
    }

    /**
     * Computes the alpha based on the time since {@link #startFade()} was called.
     *
     * @return The alpha value to set on the thumb.
     */
    int computeAlpha() {
        // Linear from ALPHA_MAX down to 0: 50 ms into a 200 ms fade gives 208 - 52 = 156. It is 0
        // once past the end, and ALPHA_MAX when not fading.
        int alpha;
        if (owner.getState() != FastScroller.STATE_EXITING) {
            alpha = ALPHA_MAX;
        } else {
            long now = SystemClock.uptimeMillis();
            if (now > startTime + fadeDuration) {
                alpha = 0;
            } else {
                alpha = (int) (ALPHA_MAX - ((now - startTime) * ALPHA_MAX) / fadeDuration);
            }
        }
        return alpha;
    }

    /**
     * A task posted while not fading starts the fade. One posted during a fade redraws or ends it.
     */
    @Override
    public void run() {
        if (owner.getState() != FastScroller.STATE_EXITING) {
            startFade();
        } else {
            int alpha = computeAlpha();
            if (alpha > 0) {
                owner.webView.invalidate();
            } else {
                owner.setState(FastScroller.STATE_NONE);
            }
        }
    }
}
