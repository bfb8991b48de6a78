/*
 * On every animation frame, stores the animator's current fraction in the PieChart's
 * animationProgress. It then calls applyAnimationProgress, which runs after the field is already
 * set.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.animation.ValueAnimator;

class PieChartUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final PieChart chart;

    PieChartUpdateListener(PieChart pieChart) {
        chart = pieChart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        chart.animationProgress = animation.getAnimatedFraction();
        chart.applyAnimationProgress();
    }

}
