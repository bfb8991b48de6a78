/*
 * Lets the user pick a color by dragging on a saturation/value square, a hue strip beside it and
 * an optional alpha strip below. The color is held both as hue, saturation, value and alpha and as
 * the packed int in color. Every change recomputes color from the four parts, redraws and tells
 * the OnColorChangedListener. onSizeChanged lays out the three rectangles that onDraw paints and
 * onTouchEvent hit-tests.
 */
package com.jrummyapps.android.colorpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A saturation/value square, a hue slider on its right and, if shown, an alpha slider below.
 * Dragging on any of them changes the color and tells the listener.
 */
public class ColorPickerView extends View {

  /**
   * Hue stops run from 360 at the top to 0 at the bottom, red at both ends, matching how hueY and
   * touches map height to hue.
   */
  private static final int[] HUES = {
      0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint tracker = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF svRect = new RectF();
  private final RectF hueRect = new RectF();
  private final RectF alphaRect = new RectF();
  private final float density;

  private OnColorChangedListener listener;
  private boolean alphaSliderVisible;
  private int color = Color.WHITE;
  /**
   * Hue is in degrees 0..360, sat and val in 0..1 and alpha in 0..255; they are kept apart from
   * color so a grey with sat 0 still keeps its hue while dragging.
   */
  private float hue;
  private float sat;
  private float val = 1f;
  private int alpha = 0xFF;
  /**
   * The rectangle the current gesture began in, compared by identity; later moves keep changing
   * that part even after the finger leaves it.
   */
  private RectF touched;

  public ColorPickerView(Context context) {
    this(context, null);
  }

  public ColorPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    density = context.getResources().getDisplayMetrics().density;
    tracker.setStyle(Paint.Style.STROKE);
    tracker.setStrokeWidth(2 * density);
  }

  public void setOnColorChangedListener(OnColorChangedListener listener) {
    this.listener = listener;
  }

  public void setAlphaSliderVisible(boolean visible) {
    if (alphaSliderVisible != visible) {
      alphaSliderVisible = visible;
      requestLayout();
      invalidate();
    }
  }

  public int getColor() {
    return color;
  }

  /**
   * Shows the given color; with callback true the listener is told of it.
   */
  public void setColor(int color, boolean callback) {
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    hue = hsv[0];
    sat = hsv[1];
    val = hsv[2];
    alpha = Color.alpha(color);
    this.color = color;
    invalidate();
    if (callback && listener != null) {
      listener.onColorChanged(color);
    }
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle state = new Bundle();
    state.putParcelable("super", super.onSaveInstanceState());
    state.putFloatArray("hsv", new float[]{hue, sat, val});
    state.putInt("alpha", alpha);
    return state;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;
    super.onRestoreInstanceState(bundle.getParcelable("super"));
    float[] hsv = bundle.getFloatArray("hsv");
    hue = hsv[0];
    sat = hsv[1];
    val = hsv[2];
    alpha = bundle.getInt("alpha");
    // The color is rebuilt from the saved parts, and the listener is not called.
    color = Color.HSVToColor(alpha, hsv);
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      // With no width limit the view takes 300 dp; the height ignores its spec and is derived from
      // the width.
      width = (int) (300 * density);
    }
    // The square is the width less padding and 40 dp for the hue strip and its gap; at density 2,
    // width 600 and no padding it is 520, so the height is 520, or 588 with the alpha slider.
    float square = width - getPaddingLeft() - getPaddingRight() - 40 * density;
    int height = (int) (square + getPaddingTop() + getPaddingBottom()
        + (alphaSliderVisible ? 34 * density : 0));
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    float left = getPaddingLeft();
    float top = getPaddingTop();
    float right = w - getPaddingRight();
    float square = right - left - 40 * density;
    svRect.set(left, top, left + square, top + square);
    hueRect.set(right - 30 * density, top, right, top + square);
    // The alpha strip is 24 dp tall and sits 10 dp below the square; it is laid out even while
    // hidden.
    alphaRect.set(left, svRect.bottom + 10 * density, right, svRect.bottom + 34 * density);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Two layers make the square: white to the pure hue across gives saturation, then transparent
    // to black downward darkens it for value.
    int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
    paint.setShader(new LinearGradient(svRect.left, 0, svRect.right, 0,
        Color.WHITE, pure, Shader.TileMode.CLAMP));
    canvas.drawRect(svRect, paint);
    paint.setShader(new LinearGradient(0, svRect.top, 0, svRect.bottom,
        Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    canvas.drawRect(svRect, paint);
    paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom,
        HUES, null, Shader.TileMode.CLAMP));
    canvas.drawRect(hueRect, paint);
    paint.setShader(null);

    // The marker is black on the light top-left region and white elsewhere, so it stays visible.
    tracker.setColor(val > 0.5f && sat < 0.5f ? Color.BLACK : Color.WHITE);
    canvas.drawCircle(svRect.left + sat * svRect.width(), svRect.top + (1 - val) * svRect.height(),
        6 * density, tracker);
    tracker.setColor(Color.WHITE);
    // Hue 90 puts the bar three quarters of the way down.
    float hueY = hueRect.top + (1 - hue / 360f) * hueRect.height();
    canvas.drawRect(hueRect.left, hueY - 2 * density, hueRect.right, hueY + 2 * density, tracker);

    if (alphaSliderVisible) {
      int opaque = color | 0xFF000000;
      paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0,
          opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
      canvas.drawRect(alphaRect, paint);
      paint.setShader(null);
      // Full alpha sits at the left edge and alpha 0 at the right.
      float alphaX = alphaRect.left + (1 - alpha / 255f) * alphaRect.width();
      canvas.drawRect(alphaX - 2 * density, alphaRect.top, alphaX + 2 * density, alphaRect.bottom,
          tracker);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (svRect.contains(x, y)) {
          touched = svRect;
        } else if (hueRect.contains(x, y)) {
          touched = hueRect;
        } else if (alphaSliderVisible && alphaRect.contains(x, y)) {
          touched = alphaRect;
        } else {
          touched = null;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Release reports handled only if the gesture began on a part; the value set by the last
        // move stays.
        boolean handled = touched != null;
        touched = null;
        return handled;
      default:
        break;
    }
    // A press on a part also falls through to here, so the color jumps to the touched point on
    // ACTION_DOWN, and returning true keeps the later move events coming.
    if (touched == null) {
      return super.onTouchEvent(event);
    }
    if (touched == svRect) {
      sat = clamp((x - svRect.left) / svRect.width());
      val = 1 - clamp((y - svRect.top) / svRect.height());
    } else if (touched == hueRect) {
      // A touch a quarter of the way down gives hue 270.
      hue = 360f * (1 - clamp((y - hueRect.top) / hueRect.height()));
    } else {
      // The left edge gives 255 and the right edge 0.
      alpha = Math.round(255 * (1 - clamp((x - alphaRect.left) / alphaRect.width())));
    }
    color = Color.HSVToColor(alpha, new float[]{hue, sat, val});
    invalidate();
    if (listener != null) {
      listener.onColorChanged(color);
    }
    return true;
  }

  /**
   * Keeps a drag past a part's edge pinned at 0 or 1.
   */
  private static float clamp(float value) {
    return Math.max(0f, Math.min(1f, value));
  }

}
