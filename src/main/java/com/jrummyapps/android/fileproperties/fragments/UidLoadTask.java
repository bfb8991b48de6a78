/*
 * Builds the list of UIDs for the owner and group pickers on a background thread and posts it on
 * the event bus. It first adds every name from UidNames, then each installed app, including
 * uninstalled and disabled ones, whose uid UidNames does not cover. App entries also carry a
 * package URI, are added in ascending uid order after the named entries, and apps sharing a uid
 * each get their own entry.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.models.Uid;
import com.jrummyapps.android.io.permissions.UidNames;
import com.jrummyapps.android.media.PackageRequestHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class UidLoadTask extends AsyncTask<Void, Void, ArrayList<Uid>> {

  @Override protected ArrayList<Uid> doInBackground(Void... voids) {
    // Collect all the UIDs defined by UidNames
    ArrayList<Uid> uids = new ArrayList<>();

    SparseArray<String> uidNames = UidNames.getUidNames();
    int size = uidNames.size();
    for (int i = 0; i < size; i++) {
      uids.add(new Uid(uidNames.keyAt(i), uidNames.valueAt(i)));
    }

    // Add the UIDs of apps installed on the device
    Context context = App.getApplication();
    PackageManager pm = context.getPackageManager();
    List<ApplicationInfo> packages =
        pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES
            | PackageManager.GET_DISABLED_COMPONENTS);
    Collections.sort(packages, new UidComparator());
    for (ApplicationInfo packageInfo : packages) {
      // Skips apps whose uid already has a named entry from the first loop, so those uids appear
      // only once.
      if (uidNames.get(packageInfo.uid) == null) {
        String name = UidNames.getUidName(packageInfo.uid);
        Uri packageUri = PackageRequestHandler.packageUri(packageInfo.packageName);
        uids.add(new Uid(packageInfo.uid, name, packageUri));
      }
    }
    return uids;
  }

  /**
   * Runs on the main thread; deliverUids posts the list, which the fragment's onEvent(ArrayList)
   * handler receives.
   */
  @Override protected void onPostExecute(ArrayList<Uid> uids) {
    deliverUids(uids);
  }

  protected void deliverUids(ArrayList<Uid> uids) {
    BusRegistrar.post(uids);
  }
}
