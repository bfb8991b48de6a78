/*
 * Runnable that carries a toast's context, text and duration, and is posted by ToastUtils when it
 * is called off the main thread; run() shows the toast with the application context.
 */
package com.jrummyapps.android.toast;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final CharSequence text;
    final int duration;

    ToastRunnable(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
