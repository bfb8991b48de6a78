/*
 * Opens the app shown in AppDetailsFragment, choosing among three targets. It uses the launch
 * intent when there is one, a package intent when the app is installed, and otherwise an intent
 * for the package file at sourceDir.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.jrummyapps.android.util.IntentHelper;

class OpenAppClickListener implements View.OnClickListener {

    final AppDetailsFragment fragment;

    OpenAppClickListener(AppDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.launchIntent != null) {
            try {
                fragment.startActivity(fragment.launchIntent);
            } catch (ActivityNotFoundException e) {
                fragment.startActivity(IntentHelper.createPackageIntent(fragment.getActivity(), fragment.packageInfo.packageName));
            }
        } else if (fragment.installed) {
            fragment.startActivity(IntentHelper.createPackageIntent(fragment.getActivity(), fragment.packageInfo.packageName));
        } else {
            fragment.startActivity(IntentHelper.createFileIntent(fragment.packageInfo.applicationInfo.sourceDir));
        }
    }
}
