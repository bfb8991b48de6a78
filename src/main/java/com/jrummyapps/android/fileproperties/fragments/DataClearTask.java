/*
 * Background task that runs pm clear for the fragment's package through ShellRunner, then posts a
 * DataRefreshRunnable so the fragment refreshes. The command's result is not checked before the
 * refresh is posted.
 */
package com.jrummyapps.android.fileproperties.fragments;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.shell.ShellRunner;

class DataClearTask implements Runnable {

    final DataClearClickListener clickListener;

    DataClearTask(DataClearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        String[] commands = new String[] {"pm clear " + clickListener.fragment.packageInfo.packageName};
        ShellRunner.run(commands);
        App.getHandler().post(new DataRefreshRunnable(this));
    }

}
