/*
 * Posted to the app handler once data clearing finishes; it calls refresh on the originating
 * AppDetailsFragment.
 */
package com.jrummyapps.android.fileproperties.fragments;

class DataRefreshRunnable implements Runnable {

    final DataClearTask task;

    DataRefreshRunnable(DataClearTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.clickListener.fragment.refresh();
    }

}
