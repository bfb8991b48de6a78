package com.jrummyapps.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A scroller for one child that may be larger than the view in both directions. The child is
 * measured without bounds (with fill-viewport, at least as large as the view); dragging and
 * flinging scroll both axes, always within the child; taps go to the child.
 */
public class TwoDScrollView extends FrameLayout {

  private final OverScroller scroller;
  private final int touchSlop;
  private final int minFlingVelocity;
  private final int maxFlingVelocity;
  private VelocityTracker velocityTracker;
  private boolean fillViewport;
  private boolean dragging;
  private float lastX;
  private float lastY;

  public TwoDScrollView(Context context) {
    this(context, null);
  }

  public TwoDScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    scroller = new OverScroller(context);
    ViewConfiguration configuration = ViewConfiguration.get(context);
    touchSlop = configuration.getScaledTouchSlop();
    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    setFocusable(true);
    setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    setWillNotDraw(false);
  }

  /**
   * With fill-viewport, a child smaller than the view is stretched to the view's size.
   */
  public void setFillViewport(boolean fillViewport) {
    if (this.fillViewport != fillViewport) {
      this.fillViewport = fillViewport;
      requestLayout();
    }
  }

  public boolean isFillViewport() {
    return fillViewport;
  }

  @Override protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
      int parentHeightMeasureSpec, int heightUsed) {
    int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    child.measure(unbounded, unbounded);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!fillViewport || getChildCount() == 0) {
      return;
    }
    View child = getChildAt(0);
    int width = Math.max(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), child.getMeasuredWidth());
    int height = Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), child.getMeasuredHeight());
    if (width != child.getMeasuredWidth() || height != child.getMeasuredHeight()) {
      child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // A child that shrank (shorter text, wider view) must not leave the view scrolled past it.
    scrollTo(getScrollX(), getScrollY());
  }

  /**
   * Scrolls to the given offsets, clamped so that the child always covers the view.
   */
  @Override public void scrollTo(int x, int y) {
    if (getChildCount() > 0) {
      View child = getChildAt(0);
      x = clamp(x, getViewportWidth(), child.getWidth());
      y = clamp(y, getViewportHeight(), child.getHeight());
      if (x != getScrollX() || y != getScrollY()) {
        super.scrollTo(x, y);
      }
    }
  }

  /**
   * Scrolls to the given offsets (clamped) with an animation.
   */
  public void smoothScrollTo(int x, int y) {
    if (getChildCount() == 0) {
      return;
    }
    View child = getChildAt(0);
    int dx = clamp(x, getViewportWidth(), child.getWidth()) - getScrollX();
    int dy = clamp(y, getViewportHeight(), child.getHeight()) - getScrollY();
    smoothScrollBy(dx, dy);
  }

  public void smoothScrollBy(int dx, int dy) {
    if (dx != 0 || dy != 0) {
      scroller.abortAnimation();
      scroller.startScroll(getScrollX(), getScrollY(), dx, dy);
      postInvalidateOnAnimation();
    }
  }

  @Override public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), scroller.getCurrY());
      postInvalidateOnAnimation();
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        lastX = ev.getX();
        lastY = ev.getY();
        // A touch during a fling stops it and belongs to the scroller.
        dragging = !scroller.isFinished();
        scroller.abortAnimation();
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && exceedsSlop(ev)) {
          dragging = true;
          lastX = ev.getX();
          lastY = ev.getY();
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        break;
    }
    return dragging;
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    if (getChildCount() == 0) {
      return false;
    }
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(ev);
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        scroller.abortAnimation();
        lastX = ev.getX();
        lastY = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && exceedsSlop(ev)) {
          dragging = true;
          lastX = ev.getX();
          lastY = ev.getY();
        }
        if (dragging) {
          int dx = (int) (lastX - ev.getX());
          int dy = (int) (lastY - ev.getY());
          lastX -= dx;
          lastY -= dy;
          scrollBy(dx, dy);
        }
        break;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
          int vx = (int) velocityTracker.getXVelocity();
          int vy = (int) velocityTracker.getYVelocity();
          if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
            fling(-vx, -vy);
          }
        }
        endDrag();
        break;
      case MotionEvent.ACTION_CANCEL:
        endDrag();
        break;
    }
    return true;
  }

  /**
   * Flings with the given velocities in pixels per second, within the child.
   */
  public void fling(int velocityX, int velocityY) {
    if (getChildCount() == 0) {
      return;
    }
    View child = getChildAt(0);
    int maxX = Math.max(0, child.getWidth() - getViewportWidth());
    int maxY = Math.max(0, child.getHeight() - getViewportHeight());
    scroller.fling(getScrollX(), getScrollY(), velocityX, velocityY, 0, maxX, 0, maxY);
    postInvalidateOnAnimation();
  }

  /**
   * Scrolls so that the rectangle (a caret, a focused view) is visible.
   */
  @Override public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
    rectangle.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());
    int dx = deltaToShow(rectangle.left, rectangle.right, getScrollX(), getViewportWidth());
    int dy = deltaToShow(rectangle.top, rectangle.bottom, getScrollY(), getViewportHeight());
    if (dx == 0 && dy == 0) {
      return false;
    }
    if (immediate) {
      scrollBy(dx, dy);
    } else {
      smoothScrollBy(dx, dy);
    }
    return true;
  }

  @Override protected int computeHorizontalScrollRange() {
    return getChildCount() == 0 ? getViewportWidth() : getChildAt(0).getWidth();
  }

  @Override protected int computeVerticalScrollRange() {
    return getChildCount() == 0 ? getViewportHeight() : getChildAt(0).getHeight();
  }

  private void endDrag() {
    dragging = false;
    if (velocityTracker != null) {
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }

  private boolean exceedsSlop(MotionEvent ev) {
    return Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop;
  }

  private int getViewportWidth() {
    return getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight()
        : getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
  }

  private int getViewportHeight() {
    return getHeight() > 0 ? getHeight() - getPaddingTop() - getPaddingBottom()
        : getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
  }

  /**
   * The offset nearest to {@code n} at which a child of {@code childSize} still covers a view of
   * {@code viewSize}.
   */
  private static int clamp(int n, int viewSize, int childSize) {
    if (viewSize >= childSize || n < 0) {
      return 0;
    }
    return Math.min(n, childSize - viewSize);
  }

  /**
   * How far to scroll so the span [start, end) shows in a view of {@code size} scrolled to
   * {@code scroll}; a span larger than the view shows from its start.
   */
  private static int deltaToShow(int start, int end, int scroll, int size) {
    if (start < scroll) {
      return start - scroll;
    }
    if (end > scroll + size) {
      return Math.min(end - (scroll + size), start - scroll);
    }
    return 0;
  }
}
