/*
 * On click, asks the ActivityManager to kill background processes for each name in the fragment's
 * processNames. It then clears and hides the process table and its companion view, drops the
 * fragment's cached process info and names, and disables the button. Finally, it starts a
 * ProcessInfoLoader for the app's package on a new thread.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.TableLayout;

import com.jrummyapps.android.fileproperties.tasks.ProcessInfoLoader;

import java.util.ArrayList;

class KillProcessesClickListener implements View.OnClickListener {

    final AppDetailsFragment fragment;
    final TableLayout layout;
    final View view;

    KillProcessesClickListener(AppDetailsFragment fragment, TableLayout layout, View view) {
        this.fragment = fragment;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ActivityManager activityManager = (ActivityManager) fragment.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (String pr : (ArrayList<String>) fragment.processNames) {
            activityManager.killBackgroundProcesses(pr);
        }
        layout.removeAllViews();
        view.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        fragment.processInfo = null;
        fragment.processNames = null;
        v.setEnabled(false);
        new Thread(new ProcessInfoLoader(fragment.packageInfo.packageName)).start();
    }
}
