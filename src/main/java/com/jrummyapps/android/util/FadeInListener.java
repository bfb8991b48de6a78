/*
 * An animator listener for fade-ins that makes the view visible when the animation starts and
 * removes its layer when the animation ends.
 */
package com.jrummyapps.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FadeInListener extends AnimatorListenerAdapter {

    final View view;

    FadeInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
