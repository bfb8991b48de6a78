/*
 * Draws a pie chart on BaseChart's plot layer and lets it be turned. notifyDataChanged converts
 * slice values into integer angles that add up to 360. drawBackground paints them clockwise from
 * 12 o'clock inside a centred square, and a one-time reveal animator scales every angle from 0 up
 * to its full size. Touch goes first to a GestureDetector. The gesture and animator listener
 * classes are each given this chart, and the state they share (scroller, scrollAnimator,
 * pieRotation, animationProgress, animating) is package-private.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie of {@link PieSlice}s drawn on the rotating plot layer. The slices are revealed by an
 * animation; dragging and flinging turn the pie.
 */
public class PieChart extends BaseChart {

  RotatingView pieView;
  boolean animating;
  /**
   * Always kept within [0, 360) by setPieRotation.
   */
  int pieRotation;
  Scroller scroller;
  ValueAnimator scrollAnimator;
  /**
   * Fraction of each slice's offset and angle that is drawn: 1 draws the full pie, and
   * notifyDataChanged resets it to 0 before the reveal.
   */
  float animationProgress = 1f;

  private final List<PieSlice> slices = new ArrayList<>();
  private final RectF graphBounds = new RectF();
  private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private GestureDetector gestureDetector;
  private ValueAnimator revealAnimator;
  /**
   * Set once the first non-empty data has started the reveal, so later data changes redraw without
   * animating again.
   */
  private boolean revealed;

  public PieChart(Context context) {
    super(context);
    init();
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    createViews();
    // pieView is read from plotView only after createViews() has run.
    pieView = plotView;
    textPaint.setColor(legendColor);
    textPaint.setTextSize(legendTextSize);
    textPaint.setTextAlign(Paint.Align.CENTER);
    gestureDetector = new GestureDetector(getContext(), new PieChartGestureListener(this));
    scroller = new Scroller(getContext());
    scrollAnimator = ValueAnimator.ofFloat(0, 1);
    scrollAnimator.addUpdateListener(new PieChartTickListener(this));
    scrollAnimator.addListener(new AnimationEndListener(this));
    revealAnimator = ValueAnimator.ofFloat(0, 1);
    revealAnimator.setInterpolator(new DecelerateInterpolator());
    revealAnimator.addUpdateListener(new PieChartUpdateListener(this));
    revealAnimator.addListener(new AnimationFlagListener(this));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // The three layers are laid out by BaseChart.onSizeChanged.
  }

  public RectF getGraphBounds() {
    return graphBounds;
  }

  /**
   * The length of the motion (dx, dy) at the point (x, y), relative to the centre: positive when it
   * turns clockwise about the centre, negative when anticlockwise.
   */
  public static float vectorToScalarScroll(float dx, float dy, float x, float y) {
    // The sign of the 2D cross product of position and motion gives the direction. At (10, 0), a
    // move of (0, 5) gives cross 50 and returns +5; screen y grows downward, so that is clockwise.
    // Motion straight toward or away from the centre gives 0.
    float length = (float) Math.sqrt(dx * dx + dy * dy);
    float cross = x * dy - y * dx;
    return Math.signum(cross) * length;
  }

  public void setPieRotation(int rotation) {
    // Java's % keeps the sign of its operand, so adding 360 and taking % again folds negatives in:
    // -30 becomes 330, and 725 becomes 5.
    pieRotation = (rotation % 360 + 360) % 360;
    pieView.setRotationAngle(pieRotation);
  }

  public boolean isScrolling() {
    return !scroller.isFinished();
  }

  public void stopScrolling() {
    scroller.forceFinished(true);
    scrollAnimator.cancel();
  }

  /** Follows the running fling; stops the frame animator once it has ended. */
  public void updateScroll() {
    if (scroller.computeScrollOffset()) {
      // The scroller's Y position is used as the angle.
      setPieRotation(scroller.getCurrY());
    }
    if (scroller.isFinished()) {
      scrollAnimator.cancel();
    }
  }

  public void applyAnimationProgress() {
    invalidatePlot();
  }

  public void addSlice(PieSlice slice) {
    slices.add(slice);
    notifyDataChanged();
  }

  /** Recomputes the slices' angles; the first data is revealed by an animation. */
  public void notifyDataChanged() {
    float total = 0;
    for (PieSlice slice : slices) total += Math.max(0, slice.getValue());
    int offset = 0;
    for (int i = 0; i < slices.size(); i++) {
      PieSlice slice = slices.get(i);
      // Negative values count as zero; when the total is zero every angle is 0 and no reveal
      // starts.
      int angle = total > 0 ? Math.round(360f * Math.max(0, slice.getValue()) / total) : 0;
      // The last slice takes the remainder, so rounding never leaves a gap or overlap: values 1, 2
      // and 4 give 51, 103 and 360 - 154 = 206.
      if (i == slices.size() - 1 && total > 0) angle = 360 - offset;
      slice.setIndex(i);
      slice.setOffset(offset);
      slice.setAngle(angle);
      offset += angle;
    }
    if (!revealed && total > 0) {
      revealed = true;
      animating = true;
      animationProgress = 0f;
      revealAnimator.setDuration(animationTime);
      revealAnimator.start();
    }
    invalidateAll();
  }

  @Override
  public List getData() {
    return slices;
  }

  @Override
  protected void layoutBackground(int width, int height, int oldWidth, int oldHeight) {
    float size = Math.min(width, height);
    // Largest centred square: a 400 x 300 area gives size 300 at left 50 and top 0, and the
    // rotation pivots at its centre.
    float left = (width - size) / 2f;
    float top = (height - size) / 2f;
    graphBounds.set(left, top, left + size, top + size);
    pieView.setPivot(graphBounds.centerX(), graphBounds.centerY());
  }

  @Override
  protected void drawBackground(Canvas canvas) {
    if (slices.isEmpty()) {
      // Only an empty list shows the text; slices whose angles are all 0 draw nothing at all.
      canvas.drawText(emptyDataText, graphBounds.centerX(), graphBounds.centerY(), textPaint);
      return;
    }
    for (PieSlice slice : slices) {
      if (slice.getAngle() == 0) continue;
      slicePaint.setColor(slice.getColor());
      // Canvas angles start at 3 o'clock, so -90 moves the start to 12 o'clock. Scaling offset and
      // sweep together makes the whole pie grow clockwise during the reveal.
      canvas.drawArc(graphBounds, slice.getOffset() * animationProgress - 90,
          slice.getAngle() * animationProgress, true, slicePaint);
    }
  }

  @Override
  protected boolean handleTouchEvent(MotionEvent event) {
    // Events the gesture detector does not consume fall through to BaseChart.
    return gestureDetector.onTouchEvent(event) || super.handleTouchEvent(event);
  }
}
