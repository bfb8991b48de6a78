/*
 * Draws a rectangle filled with one color inside a grey frame, and keeps that color across state
 * save and restore in a Bundle.
 */
package com.jrummyapps.android.colorpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A swatch: the color inside a thin grey border.
 */
public class ColorPanelView extends View {

  private final Paint borderPaint = new Paint();
  private final Paint colorPaint = new Paint();
  private int color = Color.BLACK;

  public ColorPanelView(Context context) {
    this(context, null);
  }

  public ColorPanelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    borderPaint.setColor(0xFF6E6E6E);
    colorPaint.setColor(color);
  }

  public void setColor(int color) {
    this.color = color;
    colorPaint.setColor(color);
    invalidate();
  }

  public int getColor() {
    return color;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle state = new Bundle();
    state.putParcelable("super", super.onSaveInstanceState());
    state.putInt("color", color);
    return state;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;
    super.onRestoreInstanceState(bundle.getParcelable("super"));
    // setColor updates the paint and redraws, so the restored color shows at once.
    setColor(bundle.getInt("color"));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The frame is the display density rounded and at least 1 px wide: 1 px at density 1, 3 px at
    // density 2.75.
    int border = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
    canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
    // The color is painted over the grey fill, so a translucent color shows grey beneath it.
    canvas.drawRect(border, border, getWidth() - border, getHeight() - border, colorPaint);
  }

}
