/*
 * Shows or hides the soft keyboard by posting a runnable to the view's message queue; a null view
 * is ignored.
 */
package com.jrummyapps.android.util;

import android.view.View;

public class KeyboardUtils {

    public static void hideKeyboard(final View view) {
        if (view != null) {
            view.post(new HideKeyboardRunnable(view));
        }
    }

    public static void showKeyboard(View view, boolean focus) {
        if (view != null) {
            view.post(new ShowKeyboardRunnable(focus, view));
        }
    }
}
