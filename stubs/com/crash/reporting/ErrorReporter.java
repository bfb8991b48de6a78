// Stand-in for the error reporting service, which is gone: it hands errors to the Crashlytics stand-in, which logs them.
package com.crash.reporting;

import com.a.a.a_2;

public class ErrorReporter {

  public static void report(Throwable throwable) {
    a_2.a(throwable);
  }
}
