/*
 * A task, posted to a view, that hides the soft keyboard for the window holding that view and
 * swallows any exception thrown on the way.
 */
package com.jrummyapps.android.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardRunnable implements Runnable {

    final View view;

    HideKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the view's window token to pick the window; flag 0 asks for no special hide
            // mode.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            // ignored
        }
    }
}
