/*
 * Animator listener that clears the owning PieChart's animating flag when an animation ends. Its
 * other three callbacks do nothing, so the flag changes only through onAnimationEnd.
 */
package com.jrummyapps.android.fileproperties.charts;

import android.animation.Animator;

class AnimationFlagListener implements Animator.AnimatorListener {

    final PieChart chart;

    AnimationFlagListener(PieChart pieChart) {
        chart = pieChart;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        chart.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
