package com.jrummyapps.texteditor.printing;

import android.app.Activity;

import com.jrummyapps.texteditor.print.DocumentPrinter;

/**
 * Prints plain text under a job name (the hex dump's print action).
 */
public final class PrintUtils {

  public static void print(Activity activity, String jobName, String text) {
    DocumentPrinter.print(activity, jobName, text.length(), new StringBuilder(text));
  }

  private PrintUtils() {
  }
}
