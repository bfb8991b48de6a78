/*
 * Animator listener tied to a PieChart that acts only when an animation ends, at which point it
 * switches the chart's pie view to a software layer. The start, cancel and repeat callbacks are
 * left empty.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.animation.Animator;

class AnimationEndListener implements Animator.AnimatorListener {

    final PieChart chart;

    AnimationEndListener(PieChart pieChart) {
        chart = pieChart;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        chart.pieView.enableSoftwareLayer();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

}
