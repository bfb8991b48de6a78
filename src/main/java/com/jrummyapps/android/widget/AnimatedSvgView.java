/*
 * Animates glyph outlines given as SVG path data. The glyph strings and viewport size must be set
 * before the view is sized, or rebuildGlyphData called again, because that method, run from
 * onSizeChanged, parses, scales and measures the paths. start records a start time; each onDraw
 * derives every phase from the time elapsed since then and schedules another frame until the fill
 * is complete.
 */
package com.jrummyapps.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;
import android.support.v4.graphics.PathParser;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws SVG path glyphs: {@link #start()} traces each outline in its trace color, leaving a faint
 * residue, and then fills the glyphs with their fill colors. Glyphs and colors pair by index.
 */
public class AnimatedSvgView extends View {

  /**
   * Milliseconds: the staggered traces together span TRACE_TIME, each glyph tracing for
   * TRACE_TIME_PER_GLYPH, and the fill fades in from 1200 to 2200, overlapping the last traces.
   */
  private static final long TRACE_TIME = 2000;
  private static final long TRACE_TIME_PER_GLYPH = 1000;
  private static final long FILL_START = 1200;
  private static final long FILL_TIME = 1000;

  private String[] glyphStrings = new String[0];
  private int[] fillColors = new int[0];
  private int[] traceColors = new int[0];
  /**
   * Alpha 0x32 is 50 of 255, about 20% opaque black.
   */
  private int traceResidueColor = 0x32000000;
  private float viewportWidth = 1;
  private float viewportHeight = 1;

  private Path[] paths = new Path[0];
  private float[] lengths = new float[0];
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float strokeWidth;
  private long startTime = -1;

  public AnimatedSvgView(Context context) {
    this(context, null);
  }

  public AnimatedSvgView(Context context, AttributeSet attrs) {
    super(context, attrs);
    strokeWidth = getResources().getDisplayMetrics().density;
  }

  public void setGlyphStrings(String[] glyphStrings) {
    this.glyphStrings = glyphStrings;
  }

  public void setFillColors(int[] fillColors) {
    this.fillColors = fillColors;
  }

  public void setTraceColors(int[] traceColors) {
    this.traceColors = traceColors;
  }

  public void setTraceResidueColor(int traceResidueColor) {
    this.traceResidueColor = traceResidueColor;
  }

  /** The size of the coordinate space the glyph strings are written in. */
  public void setViewportSize(float width, float height) {
    viewportWidth = width;
    viewportHeight = height;
  }

  /**
   * Parses the glyphs into paths scaled (keeping their proportions) and centred in the view.
   */
  public void rebuildGlyphData() {
    // Uniform scale so the whole viewport fits: a 100x50 viewport in a 400x400 view gives min(4,
    // 8) = 4, a 400x200 drawing offset by (0, 100).
    float scale = Math.min(getWidth() / viewportWidth, getHeight() / viewportHeight);
    Matrix matrix = new Matrix();
    matrix.setScale(scale, scale);
    matrix.postTranslate((getWidth() - viewportWidth * scale) / 2f,
        (getHeight() - viewportHeight * scale) / 2f);
    paths = new Path[glyphStrings.length];
    lengths = new float[glyphStrings.length];
    for (int i = 0; i < glyphStrings.length; i++) {
      paths[i] = PathParser.createPathFromPathData(glyphStrings[i]);
      paths[i].transform(matrix);
      // Keeps the longest contour's length, so the dash can cover that contour fully.
      PathMeasure measure = new PathMeasure(paths[i], true);
      do {
        lengths[i] = Math.max(lengths[i], measure.getLength());
      } while (measure.nextContour());
    }
  }

  public void start() {
    startTime = SystemClock.uptimeMillis();
    ViewCompat.postInvalidateOnAnimation(this);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    rebuildGlyphData();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (startTime < 0) {
      return;
    }
    long t = SystemClock.uptimeMillis() - startTime;
    float fill = clamp((t - FILL_START) / (float) FILL_TIME);
    // Spreads start times so the last trace ends at TRACE_TIME: with 5 glyphs the delay is (2000 -
    // 1000) / 4 = 250 ms, the last one starting at 1000; a single glyph starts at 0.
    long glyphDelay = paths.length > 1 ? (TRACE_TIME - TRACE_TIME_PER_GLYPH) / (paths.length - 1) : 0;
    for (int i = 0; i < paths.length; i++) {
      float trace = clamp((t - i * glyphDelay) / (float) TRACE_TIME_PER_GLYPH);
      if (fill < 1) {
        // the outline drawn so far, fading out as the fill comes in
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Dash of trace * length on and length off: at trace 0.5 the first half of the contour
        // shows and the rest falls in the gap.
        paint.setPathEffect(new DashPathEffect(new float[]{trace * lengths[i], lengths[i]}, 0));
        paint.setColor(fade(i < traceColors.length ? traceColors[i] : Color.BLACK, 1 - fill));
        canvas.drawPath(paths[i], paint);
        paint.setPathEffect(null);
        if (trace >= 1) {
          paint.setColor(fade(traceResidueColor, 1 - fill));
          canvas.drawPath(paths[i], paint);
        }
      }
      if (fill > 0 && i < fillColors.length) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fade(fillColors[i], fill));
        canvas.drawPath(paths[i], paint);
      }
    }
    // Frames stop once fill reaches 1, at 2200 ms, when only the fills are drawn.
    if (fill < 1) {
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  private static float clamp(float value) {
    return Math.max(0, Math.min(1, value));
  }

  private static int fade(int color, float fraction) {
    // Scales only the alpha byte: 0x80FF0000 at fraction 0.5 gives round(128 * 0.5) = 64, so
    // 0x40FF0000.
    return (Math.round(Color.alpha(color) * fraction) << 24) | (color & 0xFFFFFF);
  }
}
