/*
 * Posted to the app handler once cache clearing finishes; it calls refresh on the originating
 * AppDetailsFragment.
 */
package com.jrummyapps.android.fileproperties.fragments;

class CacheRefreshRunnable implements Runnable {

    final CacheClearTask task;

    CacheRefreshRunnable(CacheClearTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.clickListener.fragment.refresh();
    }

}
