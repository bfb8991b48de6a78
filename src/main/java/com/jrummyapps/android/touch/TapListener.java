package com.jrummyapps.android.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public abstract class TapListener implements View.OnTouchListener {

    private Rect bounds;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Bounds are in the parent's coordinates, taken from the view's position at press
                // time.
                bounds = new Rect(
                        v.getLeft(),
                        v.getTop(),
                        v.getRight(),
                        v.getBottom()
                );
                onPress(v);
                return true;
            case MotionEvent.ACTION_UP:
                // getX and getY are relative to the view, so adding left and top maps the touch
                // into the parent's coordinates. With no recorded press, the release counts as
                // completed.
                if (bounds == null || bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    onRelease(v, true);
                } else {
                    onRelease(v, false);
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                onRelease(v, false);
                return true;
        }

        // Every event is consumed, including moves and actions not listed above.
        return true;
    }

    /**
     * Called when the user first presses down on a Button.
     *
     * @param buttonPressed the button that has been pressed
     */
    public abstract void onPress(View buttonPressed);

    /**
     * Called when the user releases their finger (in other words, finishes pressing/clicking) the Button.
     *
     * @param buttonReleased the button that has been released
     * @param tapCompleted false if the tap was canceled (ie. moved outside the Button's bounds or the touch was canceled)
     */
    public abstract void onRelease(View buttonReleased, boolean tapCompleted);

}
