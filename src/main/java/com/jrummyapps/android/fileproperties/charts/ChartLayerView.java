/*
 * View layer of a BaseChart that hands drawing to the chart's drawOverlay. On every size change,
 * it copies its new width and height into chart fields and then calls layoutOverlay with both the
 * new and old sizes.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class ChartLayerView extends View {

    final BaseChart chart;

    ChartLayerView(BaseChart baseChart, Context context) {
        super(context);
        chart = baseChart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.drawOverlay(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.cornerRadius = w;
        chart.legendHeight = h;
        chart.layoutOverlay(w, h, oldw, oldh);
    }

}
