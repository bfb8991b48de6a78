/*
 * Turns touch gestures on a PieChart into rotation. A drag rotates the pie at once, and a fling
 * starts the chart's scroller and its scroll animator. A touch-down stops any scroll in progress,
 * and a confirmed single tap is passed to performClick.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PieChartGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PieChart chart;

    PieChartGestureListener(PieChart pieChart) {
        super();
        chart = pieChart;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float cx = chart.getGraphBounds().centerX();
        float cy = chart.getGraphBounds().centerY();
        // Turns the 2-D drag delta into one signed scalar, using the touch point relative to the
        // graph centre. The result is cast to int before the divide by 4, so 10.7 becomes 10 and
        // then 2.
        float scrollTheta = PieChart.vectorToScalarScroll(distanceX, distanceY, e2.getX() - cx, e2.getY() - cy);
        chart.setPieRotation(chart.pieRotation - (int) scrollTheta / 4);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float cx = chart.getGraphBounds().centerX();
        float cy = chart.getGraphBounds().centerY();
        float scrollTheta = PieChart.vectorToScalarScroll(velocityX, velocityY, e2.getX() - cx, e2.getY() - cy);
        // Flings only the y coordinate, starting from the current pieRotation with no bounds. The
        // animator is then given exactly the scroller's computed duration.
        chart.scroller.fling(0, chart.pieRotation, 0, (int) scrollTheta / 4, 0, 0, Integer.MIN_VALUE,
                Integer.MAX_VALUE);
        chart.scrollAnimator.setDuration(chart.scroller.getDuration());
        chart.scrollAnimator.start();
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown is what makes GestureDetector go on to deliver the scroll and
        // fling events that follow.
        if (chart.isScrolling()) chart.stopScrolling();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        chart.performClick();
        return true;
    }

}
