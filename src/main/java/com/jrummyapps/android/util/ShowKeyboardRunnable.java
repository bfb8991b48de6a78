/*
 * A task, posted to a view, that can first give the view focus and then asks for the soft
 * keyboard, but only while the hardware keyboard is hidden; any exception is swallowed.
 */
package com.jrummyapps.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {

    final boolean focus;
    final View view;

    ShowKeyboardRunnable(boolean focus, View view) {
        this.focus = focus;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // Focus is requested before the keyboard, so the request is made for a view that
            // already has focus.
            if (focus) {
                view.requestFocus();
            }
            if (view.getContext().getResources().getConfiguration().hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as not made directly by the user, so the system
                // may decline to show the keyboard.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
