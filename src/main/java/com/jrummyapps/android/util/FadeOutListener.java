/*
 * An animator listener for fade-outs that runs an optional end action when the animation ends and
 * then removes the view's layer.
 */
package com.jrummyapps.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FadeOutListener extends AnimatorListenerAdapter {

    final Runnable endAction;
    final View view;

    FadeOutListener(Runnable endAction, View view) {
        this.endAction = endAction;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null end action is allowed and is simply skipped.
        if (endAction != null) {
            endAction.run();
        }
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
