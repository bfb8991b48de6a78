/*
 * Chart view that draws the chart's background layer and can be rotated about a pivot. On API 11
 * and later it uses View's own rotation and pivot properties. Below API 11 it records the angle
 * and pivot, invalidates, and onDraw rotates the canvas matrix before drawing. Size changes are
 * passed to the chart's layoutBackground along with fields copied from the new width and height.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;

public class RotatingView extends View {

    final BaseChart chart;
    private final Matrix matrix = new Matrix();
    private final PointF pivot = new PointF();
    /**
     * Last angle given to setRotationAngle, in degrees. onDraw reads it only below API 11; pivot
     * is used the same way.
     */
    private float rotation = 0f;

    RotatingView(BaseChart baseChart, Context context) {
        super(context);
        chart = baseChart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Build.VERSION.SDK_INT < 11) {
            // Older platforms can't rotate the view itself, so rotate the canvas instead
            matrix.set(canvas.getMatrix());
            // preRotate applies the rotation ahead of the canvas's existing transform, so the
            // pivot is read in this view's own coordinates.
            matrix.preRotate(rotation, pivot.x, pivot.y);
            canvas.setMatrix(matrix);
        }
        chart.drawBackground(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.chartPadding = w;
        chart.barSpacing = h;
        chart.layoutBackground(w, h, oldw, oldh);
    }

    public void enableSoftwareLayer() {
        // The isInEditMode guard skips the layer change when the view is rendered in a layout
        // editor preview.
        if (!isInEditMode()) setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Sets the angle at which this view is rotated.
     *
     * @param degrees the rotation in degrees
     */
    public void setRotationAngle(float degrees) {
        rotation = degrees;
        if (Build.VERSION.SDK_INT >= 11) {
            setRotation(degrees);
        } else {
            invalidate();
        }
    }

    public void setPivot(float x, float y) {
        pivot.x = x;
        pivot.y = y;
        if (Build.VERSION.SDK_INT >= 11) {
            setPivotX(x);
            setPivotY(y);
        } else {
            invalidate();
        }
    }

}
