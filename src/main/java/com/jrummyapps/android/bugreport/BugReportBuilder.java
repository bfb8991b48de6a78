/*
 * Collects the settings for a BugReport and hands them to its constructor. Logcat and device info
 * are on by default, the subject defaults to BugReport.subjectPrefix, and body stays null.
 */
package com.jrummyapps.android.bugreport;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class BugReportBuilder {

  final WeakReference<Activity> activity;

  boolean includeLogcat = true;
  boolean includeInfo = true;
  String subject = BugReport.subjectPrefix;
  String email;
  String body;

  BugReportBuilder(Activity activity) {
    this.activity = new WeakReference<Activity>(activity);
  }

  public BugReport build() {
    return new BugReport(this);
  }

  public BugReportBuilder setEmail(String email) {
    this.email = email;
    return this;
  }

}
