/*
 * Runs BugReport.createIntent on a background thread, then starts an email app from the report's
 * activity on the main thread. When apps can handle a mailto for the recipient, it builds one
 * report intent per app, limits each to that app's package, and offers them in a chooser. With no
 * such app it starts the generic send intent. Nothing is started if the activity is gone or
 * finishing.
 */
package com.jrummyapps.android.bugreport;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcelable;

import com.jrummyapps.android.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class SendReportTask extends AsyncTask<Void, Void, Intent> {

  final BugReport report;

  SendReportTask(BugReport report) {
    this.report = report;
  }

  @Override
  protected Intent doInBackground(Void... params) {
    return buildIntent(params);
  }

  @Override
  protected void onPostExecute(Intent intent) {
    sendIntent(intent);
  }

  protected Intent buildIntent(Void... params) {
    return report.createIntent();
  }

  protected void sendIntent(Intent intent) {
    Activity activity = (Activity) report.activity.get();

    // The activity may have been collected or closed while the intent was being built in the
    // background.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    try {
      Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", report.email, null));
      PackageManager pm = activity.getPackageManager();
      List<ResolveInfo> mailApps = pm.queryIntentActivities(mail, 0);

      if (!mailApps.isEmpty()) {


        List<Intent> emailIntents = new ArrayList<Intent>();

        for (ResolveInfo info : mailApps) {
          // Each call rewrites the attachment files, so every per-app intent carries freshly
          // written files.
          Intent bugreport = report.createIntent();
          bugreport.setPackage(info.activityInfo.packageName);
          emailIntents.add(bugreport);
        }

        // The last intent becomes the chooser's target and is removed so it is not listed again
        // among the initial intents; the list is non-empty here.
        Intent chooserIntent = Intent.createChooser(emailIntents.remove(emailIntents.size() - 1), null);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntents.toArray(new Parcelable[emailIntents.size()]));
        activity.startActivity(chooserIntent);

      } else {
        activity.startActivity(intent);
      }

    } catch (ActivityNotFoundException e) {
      // Shows the failure text to the user as a toast.
      ToastUtils.show(e.getLocalizedMessage());
      com.a.a.a_2.a(e);
    }
  }
}
