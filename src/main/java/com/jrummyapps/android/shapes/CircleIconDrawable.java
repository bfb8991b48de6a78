/*
 * Draws a filled circle in a background color with an icon centered inside it, optionally tinted.
 * When the bounds change, the icon is placed inside the square inscribed in the circle, then inset
 * further by a fixed padding.
 */
package com.jrummyapps.android.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

import com.jrummyapps.android.util.DisplayUtils;

public class CircleIconDrawable extends ShapeDrawable {

    private final Drawable drawable;
    private final int padding;

    public CircleIconDrawable(Drawable source, int color) {
        // A tint of -1, which is opaque white as an ARGB int, is applied; only 0 skips tinting.
        this(source, color, -1);
    }

    public CircleIconDrawable(Drawable source, int backgroundColor, int tintColor) {
        super(new OvalShape());
        if (tintColor != 0) {
            // mutate keeps the color filter from changing other drawables that share this icon's
            // state.
            this.drawable = source.mutate();
            this.drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        } else {
            this.drawable = source;
        }
        getPaint().setColor(backgroundColor);
        this.padding = DisplayUtils.dpToPx(11.0F);
        setPadding(new Rect());
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable == null ? 10 : drawable.getIntrinsicWidth() * 4;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable == null ? 10 : drawable.getIntrinsicHeight() * 4;
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        super.onDraw(shape, canvas, paint);
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Uses the width for both axes. For bounds 100 px wide, 100 / √2 ≈ 70.7, so (100 - 70.7) /
        // 2 truncates to 14, plus the 11 dp padding converted to pixels.
        int side = (int) ((bounds.width() - getInscribedSize(bounds)) / 2) + padding;
        if (drawable != null) {
            drawable.setBounds(bounds.left + side, bounds.top + side, bounds.right - side, bounds.bottom - side);
        }
    }

    private double getInscribedSize(Rect bounds) {
        return bounds.width() / Math.sqrt(2);
    }
}
