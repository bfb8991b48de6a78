/*
 * A runnable that sets a view to GONE; the default fade-out uses it as its end action.
 */
package com.jrummyapps.android.util;

import android.view.View;

final class HideViewRunnable implements Runnable {

    final View view;

    HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
