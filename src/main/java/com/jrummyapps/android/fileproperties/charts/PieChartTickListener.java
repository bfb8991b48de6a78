/*
 * Animator update listener that calls the owning PieChart's updateScroll on every frame of the
 * animator it is attached to.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.animation.ValueAnimator;

class PieChartTickListener implements ValueAnimator.AnimatorUpdateListener {

    final PieChart chart;

    PieChartTickListener(PieChart pieChart) {
        chart = pieChart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        chart.updateScroll();
    }

}
