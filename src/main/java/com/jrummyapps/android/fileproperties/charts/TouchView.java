/*
 * Chart view that draws the data layer through drawData and passes size changes to layoutData. It
 * forwards every touch event to the chart's handleTouchEvent, whose return value decides whether
 * this view consumes the gesture.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class TouchView extends View {

    final BaseChart chart;

    TouchView(BaseChart baseChart, Context context) {
        super(context);
        chart = baseChart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.drawData(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.layoutData(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return chart.handleTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

}
