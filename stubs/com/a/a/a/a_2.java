// Stand-in for Answers (com.crashlytics.android.answers.Answers), which is not served: it writes events to the log and sends nothing.
package com.a.a.a;

import android.util.Log;

public class a_2 {

  private static final a_2 instance = new a_2();

  /** Answers.getInstance() */
  public static a_2 c() {
    return instance;
  }

  /** Answers.logCustom(CustomEvent) */
  public void a(s event) {
    Log.i("Answers", event.toString());
  }
}
