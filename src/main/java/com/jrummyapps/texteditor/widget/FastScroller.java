/*
 * Draws a draggable fast-scroll thumb, with an optional track, over a WebView and maps drags to
 * page scrolls. The host view forwards its draw, size, scroll and touch callbacks here. A scroll
 * shows the thumb (STATE_VISIBLE) and posts the fade task for 1.5 s later. That task switches to
 * STATE_EXITING, and each draw then slides and fades the thumb until its alpha reaches 0 and the
 * state returns to STATE_NONE. A drag sets thumbOffset and scrolls through scrollToFraction, and
 * scroll callbacks move the thumb back through scrollOffsetFor. FastScrollDragTask and
 * FastScrollFadeTask share thumbOffset, thumbHeight, dragging, lastTouchY and the state with this
 * class.
 */
package com.jrummyapps.texteditor.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.jrummyapps.texteditor.DimenResourceIds;

/**
 * Handles fast scrolling behavior for {@link WebView}.
 */
public class FastScroller {
    /**
     * The delay before a fade out animation is started.
     */
    private static final int FADE_DELAY = 1500;
    /**
     * The delay before a fade out animation is started after a drag ends.
     */
    private static final int OVERLAY_FADE_DELAY = 1000;

    /**
     * Value order matters: onInterceptTouch treats any state greater than STATE_NONE as a shown
     * thumb.
     */
    static final int STATE_NONE = 0;
    static final int STATE_VISIBLE = 2;
    static final int STATE_DRAGGING = 3;
    /**
     * The scrollbar is currently visible but is fading out.
     */
    static final int STATE_EXITING = 4;

    /**
     * Drawable state applied while dragging, so stateful thumb and track drawables show their
     * pressed look.
     */
    private static final int[] pressedState = new int[]{ android.R.attr.state_pressed };

    /**
     * Drawable state applied in every state other than dragging.
     */
    private static final int[] emptyState = new int[0];

    /**
     * Theme attributes read by index in init: 0 text colour, 1 thumb, 2 track, 3 left preview, 4
     * right preview, 5 overlay position. Reordering this array changes what each index returns.
     */
    private static final int[] fastScrollAttrs = new int[]{
            android.R.attr.fastScrollTextColor,
            android.R.attr.fastScrollThumbDrawable,
            android.R.attr.fastScrollTrackDrawable,
            android.R.attr.fastScrollPreviewBackgroundLeft,
            android.R.attr.fastScrollPreviewBackgroundRight,
            android.R.attr.fastScrollOverlayPosition
    };

    /**
     * Created on the constructing thread, so the fade task posted here runs on that thread's
     * looper.
     */
    private final Handler handler = new Handler();

    /**
     * Package-private so the drag and fade tasks can read the view's size and invalidate it.
     */
    WebView webView;

    /**
     * The drawable for the track.
     */
    private Drawable trackDrawable;

    /**
     * The current scroller state.<br/>
     * This is one of {@link #STATE_NONE}, {@link #STATE_VISIBLE}, {@link #STATE_DRAGGING}
     * or {@link #STATE_EXITING}.
     */
    private int state;

    /**
     * The fade task for a fade away animation.
     */
    private FastScrollFadeTask fadeTask;

    /**
     * The drawable used to render the fast scroller thumb.
     */
    private Drawable thumbDrawable;

    /**
     * The top offset of the scroll thumb.
     */
    int thumbOffset;

    /**
     * The width of the scroll thumb.
     */
    private int thumbWidth;

    /**
     * The height of the scroll thumb.
     */
    int thumbHeight;

    /**
     * The touch Y position a drag is measured from.
     */
    float lastTouchY;
    /**
     * Scaled touch slop from ViewConfiguration: the minimum move from lastTouchY before a pending
     * drag becomes a real drag.
     */
    private int touchSlop;

    /**
     * The position of the scrollbar.
     * One of the {@link View} SCROLLBAR_POSITION constants.
     */
    private int scrollbarPosition;

    /**
     * The position of the overlay.
     */
    private int overlayPosition;

    /**
     * Set when the thumb drawable is replaced or its bounds are moved during the exit slide. The
     * next scroll callback then restores the bounds and alpha through positionThumb.
     */
    private boolean needsRedraw;

    /**
     * Only ever set to true here, so once the content has been tall enough the thumb stays in use
     * even if the content later shrinks.
     */
    private boolean scrollbarNeeded;

    /**
     * When true, the thumb counts as needed on every scroll and no fade is posted.
     */
    private boolean alwaysShow;

    /**
     * Cleared by scrollToFraction and set again by onScrollChanged. A drag move therefore issues a
     * new scroll only after the previous one has been reported back.
     */
    private boolean canScroll;

    private RectF overlayRect;

    private Drawable previewDrawable;
    private Drawable previewLeftDrawable;
    private Drawable previewRightDrawable;

    /**
     * Side length of the square overlay; the overlay text size is half of it.
     */
    private int overlaySize;
    private Paint paint;

    boolean dragging;
    private final Runnable dragTask = new FastScrollDragTask(this);

    /**
     * webView must be assigned before init, which reads its context, size and scrollbar position.
     */
    public FastScroller(WebView webView) {
        this.webView = webView;
        init(webView.getContext());
    }

    private void init(Context context) {
        // Get both the scrollbar states drawables
        final Resources res = context.getResources();
        final TypedArray ta = context.getTheme().obtainStyledAttributes(fastScrollAttrs);
        // Sets thumbWidth and thumbHeight, which onSizeChanged needs further down to place the
        // thumb.
        setThumbDrawable(context, ta.getDrawable(1));
        trackDrawable = ta.getDrawable(2);
        previewLeftDrawable = ta.getDrawable(3);
        previewRightDrawable = ta.getDrawable(4);
        overlayPosition = ta.getInt(5, 0);
        canScroll = true;

        overlaySize = (int) res.getDimension(DimenResourceIds.webview_fastscroll_overlay_size);
        // Created before the onSizeChanged call below, which writes into it.
        overlayRect = new RectF();

        fadeTask = new FastScrollFadeTask(this);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(overlaySize / 2);
        // Overlay text uses the default colour of the theme's fast-scroll text colour list; this
        // read must come before ta.recycle().
        paint.setColor(ta.getColorStateList(0).getDefaultColor());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // If the view is already laid out, place everything now; otherwise WebEditor.onSizeChanged
        // forwards the size later.
        if (webView.getWidth() > 0 && webView.getHeight() > 0) {
            onSizeChanged(webView.getWidth(), webView.getHeight(), 0, 0);
        }

        state = STATE_NONE;
        // Applies the empty (unpressed) drawable state that matches STATE_NONE.
        updateDrawableState();
        ta.recycle();

        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();

        setScrollbarPosition(webView.getVerticalScrollbarPosition());
    }

    /**
     * Draws the fast scroller.
     *
     * @param canvas The canvas to draw onto.
     */
    public void draw(Canvas canvas) {
        // Nothing is drawn while hidden.
        if (state == STATE_NONE) return;

        final int thumbWidth = this.thumbWidth;
        final int thumbHeight = this.thumbHeight;
        final int top = thumbOffset;
        final int w = webView.getWidth();
        // draw the scroll handle

        int alpha = -1;
        if (state == STATE_EXITING) {
            // computeAlpha falls from 208 to 0 over the fade duration.
            alpha = fadeTask.computeAlpha();
            // The thumb keeps its alpha until the fade is halfway and then fades at twice the
            // rate. An alpha of 50 sets 100, and 103 sets 206, just under the 208 maximum.
            if (alpha < 104) {
                thumbDrawable.setAlpha(alpha * 2);
            }

            // The thumb also slides off its edge in step with alpha. With thumbWidth 40 on the
            // right, alpha 208 gives left = w - 40 (fully in), 104 gives w - 20, and 0 gives w
            // (fully out).
            int left = 0;
            switch (scrollbarPosition) {
                case View.SCROLLBAR_POSITION_LEFT:
                    left = -thumbWidth + (thumbWidth * alpha / 208);
                    break;
                case View.SCROLLBAR_POSITION_RIGHT:
                    left = w - (thumbWidth * alpha / 208);
                    break;
                case View.SCROLLBAR_POSITION_DEFAULT:
                    left = w - (thumbWidth * alpha / 208);
                    break;
            }
            // Bounds always start at y 0; the vertical position comes from the canvas translation
            // below.
            thumbDrawable.setBounds(left, 0, left + thumbWidth, thumbHeight);

            // The slide has moved the bounds, so the next scroll callback must put them back
            // through positionThumb.
            needsRedraw = true;
        }

        if (trackDrawable != null) {
            // The track follows the thumb's current left edge, so it slides out together with the
            // thumb during the fade.
            Rect track = thumbDrawable.getBounds();
            int l, t;
            l = track.left;
            // The track runs from half a thumb height below the top to half a thumb height above
            // the bottom, so it lines up with the thumb's centre at both ends of its travel.
            t = (track.bottom - track.top) / 2;
            int trackWidth = trackDrawable.getIntrinsicWidth();
            // Centres the track under the thumb. With thumbWidth 40 and trackWidth 8, l = left +
            // 20 - 4 = left + 16.
            l = l + thumbWidth / 2 - trackWidth / 2;
            int b, r;
            r = l + trackWidth;
            b = webView.getHeight() - t;
            trackDrawable.setBounds(l, t, r, b);
            trackDrawable.draw(canvas);
        }

        // Translates by thumbOffset and back, so the thumb is drawn at its offset without changing
        // its bounds.
        canvas.translate(0, top);
        thumbDrawable.draw(canvas);
        canvas.translate(0, -top);

        if (state == STATE_EXITING) {
            // A fully faded thumb ends the animation; STATE_NONE also cancels any pending fade and
            // invalidates the view.
            if (alpha == 0) {
                setState(STATE_NONE);
            } else {
                // With a track the whole view is redrawn. Otherwise only a thumb-sized strip at
                // the scrollbar's edge is redrawn.
                if (trackDrawable != null) {
                    webView.invalidate();
                } else {
                    int right, bottom;
                    // x of the right edge of the redrawn strip: thumbWidth for a left scrollbar,
                    // the view width otherwise. The strip is one thumb wide and one thumb tall at
                    // the thumb's offset.
                    right = scrollbarPosition == View.SCROLLBAR_POSITION_LEFT ? thumbWidth : w;
                    bottom = top + thumbHeight;
                    webView.invalidate(right - thumbWidth, top, right, bottom);
                }
            }
        }
    }

    /**
     * Notified of a change in the size of the parent view.
     *
     * @param w Width of the view.
     * @param h Height of the view.
     * @param ow Old width of the view.
     * @param oh Old height of the view.
     */
    public void onSizeChanged(int w, int h, int ow, int oh) {
        // Any position other than left, including the default, puts the thumb at the right edge.
        if (thumbDrawable != null) {
            switch (scrollbarPosition) {
                case View.SCROLLBAR_POSITION_LEFT:
                    thumbDrawable.setBounds(0, 0, thumbWidth, thumbHeight);
                    break;
                default:
                case View.SCROLLBAR_POSITION_RIGHT:
                    thumbDrawable.setBounds(w - thumbWidth, 0, w, thumbHeight);
                    break;
            }
        }

        // Overlay position 0 centres the overlay horizontally, 10% down the view. With w 1080, h
        // 1920 and overlaySize 200, the rect is 440..640 by 192..392.
        if (overlayPosition == 0) {
            overlayRect.left = (w - overlaySize) / 2;
            overlayRect.right = overlayRect.left + overlaySize;
            overlayRect.top = h / 10; // 10% from top
            overlayRect.bottom = overlayRect.top + overlaySize;

            if (previewDrawable != null) {
                previewDrawable.setBounds(
                        (int) overlayRect.left,
                        (int) overlayRect.top,
                        (int) overlayRect.right,
                        (int) overlayRect.bottom
                );
            }
        }
    }

    /**
     * Notified of a change in the scroll position of the parent view.
     */
    public void onScrollChanged(int top) {
        if (alwaysShow) {
            // Imitate a permanent fast scroller
            scrollbarNeeded = true;
        }

        // getContentHeight is in CSS pixels, so content counts as tall enough when a third of it
        // exceeds the view height: 3000 against a view of 900 gives 1000 > 900.
        if (!scrollbarNeeded) {
            scrollbarNeeded = webView.getContentHeight() / 3 > webView.getHeight();
        }

        // Hides the built-in scrollbar while this thumb is in use and shows it otherwise; the
        // setter runs only when the current value disagrees.
        if (webView.isVerticalScrollBarEnabled() == scrollbarNeeded) {
            webView.setVerticalScrollBarEnabled(!scrollbarNeeded);
        }

        if (scrollbarNeeded) {
            if (state != STATE_DRAGGING) {
                // While the user is not dragging, the thumb follows the page scroll.
                thumbOffset = scrollOffsetFor(top);
                if (needsRedraw) {
                    positionThumb();
                    needsRedraw = false;
                }
            }

            // The scroll from the last scrollToFraction has arrived, so the next drag move may
            // scroll again.
            canScroll = true;
            if (state != STATE_DRAGGING) {
                // Each scroll cancels any pending fade and posts a new one, so the thumb fades
                // FADE_DELAY ms after the last scroll.
                setState(STATE_VISIBLE);
                if (!alwaysShow) {
                    handler.postDelayed(fadeTask, FADE_DELAY);
                }
            }
        } else if (state != STATE_NONE) {
            setState(STATE_NONE);
        }
    }

    /**
     * The scroll range in pixels: the page height (in CSS pixels times the page scale) less the
     * view height. Content 1500 at scale 2 in a view of height 1000 gives 2000.
     */
    @SuppressWarnings("deprecation")
    private int scrollRange() {
        return Math.max(0, (int) (webView.getContentHeight() * webView.getScale()) - webView.getHeight());
    }

    /**
     * Maps 0..1 to 0..scrollRange(): a range of 2000 and 0.5 give 1000.
     */
    void scrollToFraction(float fraction) {
        // Blocks further drag-driven scrolls until onScrollChanged reports this one.
        canScroll = false;
        webView.scrollTo(0, (int) (scrollRange() * fraction));
    }

    /**
     * Notified of a touch event in the parent view.
     */
    public boolean onTouchEvent(MotionEvent me) {
        // A hidden thumb handles nothing, so the host passes the event to the WebView.
        if (state == STATE_NONE) {
            return false;
        }

        final int action = me.getAction();
        boolean handled = false;

        if (action == MotionEvent.ACTION_DOWN) {
            // A press on the thumb starts a drag at once.
            if (isTouchingThumb(me.getX(), me.getY())) {
                handled = true;

                beginDrag();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // A pending drag on release jumps the thumb to the finger using the same y -
            // thumbHeight + 10 rule as FastScrollDragTask, clamped to the view, and scrolls to
            // match.
            if (dragging) {
                beginDrag();

                final int viewHeight = webView.getHeight();
                int newThumbTop = (int) me.getY() - thumbHeight + 10;
                if (newThumbTop < 0) {
                    newThumbTop = 0;
                } else if (newThumbTop + thumbHeight > viewHeight) {
                    newThumbTop = viewHeight - thumbHeight;
                }
                thumbOffset = newThumbTop;
                final float top = (float) thumbOffset / (viewHeight - thumbHeight);
                scrollToFraction(top);

                // Clears dragging and any queued drag task, so the jump happens only once.
                cancelDrag();
            }
            // Ends a drag: lets ancestors intercept touches again and returns to STATE_VISIBLE,
            // which re-places the thumb at full alpha. The fade then restarts with the shorter
            // OVERLAY_FADE_DELAY, and the view is redrawn with the unpressed thumb.
            if (state == STATE_DRAGGING) {
                handled = true;
                if (webView != null) {
                    webView.requestDisallowInterceptTouchEvent(false);
                }

                setState(STATE_VISIBLE);
                handler.removeCallbacks(fadeTask);
                if (!alwaysShow) {
                    handler.postDelayed(fadeTask, OVERLAY_FADE_DELAY);
                }
                webView.invalidate();
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                // A pending drag becomes real only after the finger moves more than the touch slop
                // from lastTouchY. The WebView's own gesture is then cancelled so it stops
                // handling the touch.
                if (Math.abs(me.getY() - lastTouchY) > touchSlop) {

                    setState(STATE_DRAGGING);
                    if (webView != null) {
                        webView.requestDisallowInterceptTouchEvent(true);
                    }
                    cancelTouch();

                    cancelDrag();
                }
            }
            if (state == STATE_DRAGGING) {
                handled = true;

                final int height = webView.getHeight();

                int newThumbTop = (int) me.getY() - thumbHeight + 10;
                if (newThumbTop < 0) {
                    newThumbTop = 0;
                } else if (newThumbTop + thumbHeight > height) {
                    newThumbTop = height - thumbHeight;
                }
                // Moves of less than 2px are consumed without rescrolling.
                if (Math.abs(thumbOffset - newThumbTop) < 2) {
                    return true;
                }
                thumbOffset = newThumbTop;

                final float top = (float) thumbOffset / (height - thumbHeight);

                // Skipped while the previous scrollToFraction has not yet been reported by
                // onScrollChanged.
                if (canScroll) {
                    scrollToFraction(top);
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // Only the pending drag is cleared; the state is left as it is.
            cancelDrag();
        }

        if (handled) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given X/Y coordinates are touching the scrollbar.
     */
    boolean isTouchingThumb(float x, float y) {
        boolean touchingHorizontal;
        switch (scrollbarPosition) {
            case View.SCROLLBAR_POSITION_LEFT:
                // Left scrollbar: the touch must be inside the first thumbWidth pixels; any other
                // position uses the last thumbWidth pixels.
                touchingHorizontal = x < thumbWidth;
                break;
            default:
            case View.SCROLLBAR_POSITION_RIGHT:
                touchingHorizontal = x > (webView.getWidth() - thumbWidth);
                break;
        }

        if (!touchingHorizontal) {
            return false;
        }
        // With a track, any y in the strip counts as a hit. Without one, y must be within the
        // thumb, so thumbOffset 300 and height 100 accept 300..400 inclusive.
        return trackDrawable != null ||
                (y >= thumbOffset && y <= thumbOffset + thumbHeight);
    }

    /**
     * Inverse of scrollToFraction. Height 1000, thumb 100, scroll 1000 and a range of 2000 give
     * 900 * 1000 / 2000 = 450. Multiplying first keeps integer precision.
     */
    private int scrollOffsetFor(int scroll) {
        int range = scrollRange();
        // A range of 0 (content no taller than the view) gives 0 and avoids dividing by zero. The
        // long cast keeps a product such as 2000 * 2,000,000 from overflowing int.
        return range == 0 ? 0 : (int) ((long) (webView.getHeight() - thumbHeight) * scroll / range);
    }

    private void cancelTouch() {

        // A cancel event at (0,0) makes the WebView drop whatever gesture it was tracking. When
        // the host is WebEditor, the event first passes through this class's onTouchEvent, whose
        // ACTION_CANCEL branch runs cancelDrag.
        MotionEvent cancelEvent = MotionEvent.obtain(0, 0,
                MotionEvent.ACTION_CANCEL,
                0, 0, 0);
        webView.onTouchEvent(cancelEvent);
        // The event goes back to the pool and must not be used afterwards.
        cancelEvent.recycle();
    }

    void cancelDrag() {
        // Removes any drag task queued on the view, so a stale deferred drag cannot start later.
        webView.removeCallbacks(dragTask);
        dragging = false;
    }

    void beginDrag() {
        // Entering dragging cancels the fade and selects the pressed drawables. Asking ancestors
        // not to intercept keeps the rest of the gesture coming here.
        setState(STATE_DRAGGING);
        if (webView != null) {
            webView.requestDisallowInterceptTouchEvent(true);
        }
        cancelTouch();
    }

    /**
     * Notified of an intercepted touch event in the parent view.
     */
    public boolean onInterceptTouch(MotionEvent ev) {
        // See if we're scrolling...
        boolean intercepted = false;
        // Masked action, so pointer-index bits do not stop matching ACTION_DOWN.
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Any state above STATE_NONE means the thumb is shown: visible, dragging or
                // exiting.
                if (state > STATE_NONE) {
                    if (isTouchingThumb(ev.getX(), ev.getY())) {
                        beginDrag();

                        // Breaking here skips cancelDrag; a press that misses the thumb falls
                        // through and clears any pending drag.
                        intercepted = true;
                        break;
                    }
                }
                // fall through
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
        }
        return intercepted;
    }

    private void updateDrawableState() {
        // Pressed while dragging and empty otherwise; only stateful drawables receive it.
        int[] state = emptyState;

        if (this.state == STATE_DRAGGING) {
            state = pressedState;
        }
        if (thumbDrawable != null && thumbDrawable.isStateful()) {
            thumbDrawable.setState(state);
        }
        if (trackDrawable != null && trackDrawable.isStateful()) {
            trackDrawable.setState(state);
        }
    }

    public void setScrollbarPosition(int position) {
        scrollbarPosition = position;
        // Left uses the left preview and every other value uses the right one. The thumb bounds
        // are not changed here; they follow on the next onSizeChanged or positionThumb.
        switch (scrollbarPosition) {
            case View.SCROLLBAR_POSITION_LEFT:
                previewDrawable = previewLeftDrawable;
                break;
            default:
            case View.SCROLLBAR_POSITION_RIGHT:
                previewDrawable = previewRightDrawable;
                break;
        }
    }

    /**
     * @return The current scroller state.
     */
    public int getState() {
        return state;
    }

    /**
     * Animates the view to the specified state.
     *
     * @param state The state to transition to.
     */
    public void setState(int state) {
        // The state field is assigned only after this switch, so the STATE_VISIBLE check compares
        // against the previous state.
        switch (state) {
            case STATE_NONE:
                // Hiding cancels any pending fade and redraws the view without the thumb.
                handler.removeCallbacks(fadeTask);
                webView.invalidate();
                break;
            case STATE_VISIBLE:
                // Entering STATE_VISIBLE from another state puts the thumb back in place at full
                // alpha, undoing any exit slide, then falls through to cancel the fade.
                if (this.state != FastScroller.STATE_VISIBLE) {
                    positionThumb();
                }
                // fall through
            case STATE_DRAGGING:
                // No fade may start while the thumb is visible or being dragged.
                handler.removeCallbacks(fadeTask);
                break;
            case STATE_EXITING:
                // The redraw starts the draw loop that advances the fade.
                webView.invalidate();
                break;
        }
        this.state = state;
        // Runs after the assignment so the drawables' pressed state matches the new state.
        updateDrawableState();
    }

    private void positionThumb() {
        // Place thumb
        final int w = webView.getWidth();
        // Left and right are placed explicitly; the default position uses the right edge.
        switch (scrollbarPosition) {
            case View.SCROLLBAR_POSITION_LEFT:
                thumbDrawable.setBounds(0, 0,
                        thumbWidth, thumbHeight);
                break;
            case View.SCROLLBAR_POSITION_DEFAULT:
            case View.SCROLLBAR_POSITION_RIGHT:
                thumbDrawable.setBounds(w - thumbWidth, 0,
                        w, thumbHeight);
                break;
        }
        // Restores full opacity after draw has lowered it during a fade.
        thumbDrawable.setAlpha(FastScrollFadeTask.ALPHA_MAX);
    }

    private void setThumbDrawable(Context context, Drawable drawable) {
        thumbDrawable = drawable;
        // A nine-patch stretches to any size, so its size comes from dimension resources; any
        // other drawable uses its intrinsic size.
        if (drawable instanceof NinePatchDrawable) {
            thumbWidth = (int) context.getResources().getDimension(DimenResourceIds.webview_fastscroll_thumb_width);
            thumbHeight = (int) context.getResources().getDimension(DimenResourceIds.webview_fastscroll_thumb_height);
        } else {
            thumbWidth = drawable.getIntrinsicWidth();
            thumbHeight = drawable.getIntrinsicHeight();
        }
        // Makes the next scroll callback run positionThumb with the new size.
        needsRedraw = true;
    }
}
