/*
 * Shows toasts from any thread. Text from a resource or a CharSequence goes through showToast,
 * which picks a duration from the text length. The toast is shown immediately on the main looper;
 * on any other thread a ToastRunnable is handed to App.runOnUiThread.
 */
package com.jrummyapps.android.toast;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.jrummyapps.android.application.App;

public class ToastUtils {

    public static void show(@StringRes int resourceId) {
        showToast(App.getApplication(), App.getApplication().getString(resourceId));
    }

    public static void show(CharSequence text) {
        showToast(App.getApplication(), text);
    }

    private static void showFormatted(Context context, @StringRes int resourceId, Object... args) {
        showToast(context, context.getString(resourceId, args));
    }

    private static void showToast(Context context, CharSequence text) {
        // Text of 35 or more characters uses LENGTH_LONG, e.g. 40 characters get a long toast and
        // 20 get a short one.
        final int duration = text.length() >= 35 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // Only the main looper's thread shows the toast directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        } else {
            App.runOnUiThread(new ToastRunnable(context, text, duration));
        }
    }
}
