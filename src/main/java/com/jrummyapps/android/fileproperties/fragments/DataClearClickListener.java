/*
 * Click handler for clearing an app's data. When su is available, it runs a DataClearTask on a new
 * background thread. Otherwise, it starts the app settings intent that IntentHelper builds for the
 * fragment's package.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.view.View;

import com.jrummyapps.android.shell.tools.ShellFileOps;
import com.jrummyapps.android.util.IntentHelper;

class DataClearClickListener implements View.OnClickListener {

    final AppDetailsFragment fragment;

    DataClearClickListener(AppDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ShellFileOps.isSuAvailable()) {
            new Thread(new DataClearTask(this)).start();
        } else {
            fragment.startActivity(IntentHelper.createAppSettingsIntent(fragment.getActivity(),
                    fragment.packageInfo.packageName));
        }
    }

}
