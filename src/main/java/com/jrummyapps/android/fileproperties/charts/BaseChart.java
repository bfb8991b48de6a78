/*
 * Provides a base chart view group that stacks three child layers: a plot view and a touch overlay
 * that share the area above a legend strip, and a legend layer along the bottom. Subclasses supply
 * getData and override the empty drawing, layout and touch hooks. The layers are built by
 * createViews, which must run before the first size change because onSizeChanged lays out all
 * three. Styling comes from XML attributes or from matching defaults.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jrummyapps.android.fileproperties.FilePropertiesStyleables;
import com.jrummyapps.android.util.DisplayUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public abstract class BaseChart extends ViewGroup {

  /**
   * Shared by every chart instance and built once from the default locale when the class loads, so
   * a later locale change does not reach it.
   */
  protected static final NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
  protected RotatingView plotView;
  protected TouchView overlayView;
  protected ChartLayerView legendView; // the layer containing the legend

  protected int width; // width of the whole view
  protected int height; // height of the whole view
  protected int chartPadding;
  protected int barSpacing;
  protected float strokeWidth;
  protected float cornerRadius;

  protected int paddingLeft;
  protected int paddingTop;
  protected int paddingRight;
  protected int paddingBottom;

  protected ValueAnimator animator = null;
  protected float scale = 1.0F;
  /**
   * Both constructors replace this initial value, with 2000 or the styled value.
   */
  protected int animationTime = 1000;
  protected boolean enabled = false;
  protected float legendMargin;
  protected float legendHeight;
  protected float legendTextSize;
  protected int legendColor;
  protected boolean showDecimal;
  protected String emptyDataText;

  /**
   * Uses the same defaults that the styled constructor falls back to when an attribute is missing.
   */
  public BaseChart(Context context) {
    super(context);
    this.legendMargin = DisplayUtils.dpToPx(4.0F);
    this.legendHeight = DisplayUtils.dpToPx(58.0F);
    this.legendTextSize = DisplayUtils.dpToPx(12.0F);
    this.legendColor = 0xff898989;
    this.animationTime = 2000;
    this.showDecimal = false;
    this.emptyDataText = "No Data available";
  }

  public BaseChart(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Reads only the BaseChart styleable attributes, with no default style attribute or resource.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, FilePropertiesStyleables.BaseChart, 0, 0);
    try {
      // The legend margin is not styleable; it is always 4 dp.
      legendMargin = DisplayUtils.dpToPx(4.0F);
      legendHeight = a.getDimension(FilePropertiesStyleables.BaseChart_egLegendHeight, DisplayUtils.dpToPx(58.0F));
      legendTextSize = a.getDimension(FilePropertiesStyleables.BaseChart_egLegendTextSize, DisplayUtils.dpToPx(12.0F));
      animationTime = a.getInt(FilePropertiesStyleables.BaseChart_egAnimationTime, 2000);
      showDecimal = a.getBoolean(FilePropertiesStyleables.BaseChart_egShowDecimal, false);
      legendColor = a.getColor(FilePropertiesStyleables.BaseChart_egLegendColor, 0xff898989);
      emptyDataText = a.getString(FilePropertiesStyleables.BaseChart_egEmptyDataText);
    } finally {
      a.recycle(); // for reuse
    }
    // getString yields null when the attribute is absent, so the default text is applied here,
    // after the array is recycled.
    if (emptyDataText == null) {
      emptyDataText = "No Data available";
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    width = w;
    height = h;

    paddingLeft = getPaddingLeft();
    paddingTop = getPaddingTop();
    paddingRight = getPaddingRight();
    paddingBottom = getPaddingBottom();

    // The plot and overlay get the same rectangle above the legend. For example, h=500,
    // legendHeight=58 and paddingBottom=10 give the plot a bottom edge of 432, and the legend
    // spans 432 to 490.
    plotView.layout(paddingLeft, paddingTop, w - paddingRight, (int) (h - legendHeight - paddingBottom));
    overlayView.layout(paddingLeft, paddingTop, w - paddingRight, (int) (h - legendHeight - paddingBottom));
    legendView.layout(paddingLeft, (int) (h - legendHeight - paddingBottom), w - paddingRight, h - paddingBottom);
  }

  public float getLegendHeight() {
    return legendHeight;
  }

  /**
   * Takes dp but stores pixels, so getLegendHeight returns a pixel value. It redraws only when
   * getData is non-empty and requests no relayout.
   */
  public void setLegendHeight(float f) {
    legendHeight = DisplayUtils.dpToPx(f);
    if (getData().size() > 0) {
      redraw();
    }
  }

  public float getLegendTextSize() {
    return legendTextSize;
  }

  /**
   * Takes dp and stores pixels without redrawing.
   */
  public void setLegendTextSize(float f) {
    legendTextSize = DisplayUtils.dpToPx(f);
  }

  public int getAnimationTime() {
    return animationTime;
  }

  public void setAnimationTime(int time) {
    animationTime = time;
  }

  public void setShowDecimal(boolean b) {
    showDecimal = b;
    invalidate();
  }

  public int getLegendColor() {
    return legendColor;
  }

  public void setLegendColor(int i) {
    legendColor = i;
  }

  public String getEmptyDataText() {
    return emptyDataText;
  }

  public void setEmptyDataText(String text) {
    emptyDataText = text;
  }

  public abstract List getData();

  public void refresh() {
    redraw();
  }

  /**
   * Adds the layers in drawing order: the plot first, then the overlay above it, then the legend.
   */
  protected void createViews() {
    plotView = new RotatingView(this, getContext());
    addView(plotView);
    overlayView = new TouchView(this, getContext());
    addView(overlayView);
    legendView = new ChartLayerView(this, getContext());
    addView(legendView);
  }

  protected void redraw() {
    invalidateAll();
  }

  protected void invalidateAll() {
    plotView.invalidate();
    overlayView.invalidate();
    legendView.invalidate();
  }

  protected void invalidatePlot() {
    plotView.invalidate();
  }

  protected void invalidateOverlay() {
    overlayView.invalidate();
  }

  /**
   * Empty by default; subclasses override these drawing and layout hooks.
   */
  protected void drawBackground(Canvas canvas) {
  }

  protected void drawData(Canvas canvas) {
  }

  protected void drawOverlay(Canvas canvas) {
  }

  protected void layoutBackground(int left, int top, int right, int bottom) {
  }

  protected void layoutData(int left, int top, int right, int bottom) {
  }

  protected void layoutOverlay(int left, int top, int right, int bottom) {
  }

  /**
   * By default this falls back to the ViewGroup's own onTouchEvent handling.
   */
  protected boolean handleTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }
}
