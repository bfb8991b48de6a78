/*
 * Click handler for clearing an app's cache. When su is available, it runs a CacheClearTask on a
 * new background thread. Otherwise, it starts the app settings intent that IntentHelper builds for
 * the fragment's package.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.view.View;

import com.jrummyapps.android.shell.tools.ShellFileOps;
import com.jrummyapps.android.util.IntentHelper;

class CacheClearClickListener implements View.OnClickListener {

    final AppDetailsFragment fragment;

    CacheClearClickListener(AppDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ShellFileOps.isSuAvailable()) {
            new Thread(new CacheClearTask(this)).start();
        } else {
            fragment.startActivity(IntentHelper.createAppSettingsIntent(fragment.getActivity(),
                    fragment.packageInfo.packageName));
        }
    }

}
