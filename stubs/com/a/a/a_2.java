// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which is not served: it writes to the log and sends nothing.
package com.a.a;

import android.util.Log;

public class a_2 {

  private static final String TAG = "Crashlytics";

  /** Crashlytics.setBool(String, boolean) */
  public static void a(String key, boolean value) {
    Log.i(TAG, key + " = " + value);
  }

  /** Crashlytics.logException(Throwable) */
  public static void a(Throwable throwable) {
    Log.w(TAG, "exception", throwable);
  }

  /** Crashlytics.log(String) */
  public static void a(String message) {
    Log.i(TAG, message);
  }
}
