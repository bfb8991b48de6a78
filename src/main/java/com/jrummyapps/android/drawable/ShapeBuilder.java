package com.jrummyapps.android.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Builds a drawable showing a short text, e.g. a percentage, for use inside a circle icon.
 */
public class ShapeBuilder {

  private static final float TEXT_SIZE_DP = 10f;

  private final Context context;
  private final String text;

  public ShapeBuilder(Context context, String text) {
    this.context = context;
    this.text = text;
  }

  /**
   * @param backgroundColor filled behind the text; 0 leaves it transparent.
   * @return the text drawn opaque, at a fixed size, centred on the drawable's bounds.
   */
  public Drawable build(int backgroundColor) {
    return new TextShape(text, backgroundColor, TEXT_SIZE_DP * context.getResources().getDisplayMetrics().density);
  }

  private static class TextShape extends Drawable {

    private final String text;
    private final int backgroundColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextShape(String text, int backgroundColor, float textSize) {
      this.text = text;
      this.backgroundColor = backgroundColor;
      paint.setColor(0xFF000000);
      paint.setTextSize(textSize);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override public void draw(Canvas canvas) {
      Rect bounds = getBounds();
      if (backgroundColor != 0) {
        canvas.drawColor(backgroundColor);
      }
      // The bounds may be narrower than the text (a circle icon insets them); the text is centred
      // on them and drawn at its full size.
      float baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
      canvas.drawText(text, bounds.exactCenterX(), baseline, paint);
    }

    @Override public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
      paint.setColorFilter(colorFilter);
    }

    @Override public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }
  }
}
