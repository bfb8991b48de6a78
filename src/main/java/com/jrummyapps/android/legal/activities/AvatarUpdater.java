package com.jrummyapps.android.legal.activities;

import com.d.a.am;

/**
 * Runs on the UI thread; reads avatarUrl, which AvatarCallback sets before posting this.
 */
class AvatarUpdater implements Runnable {

    final AvatarCallback holder;

    AvatarUpdater(AvatarCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        am.a(holder.view.getContext()).a(holder.library.avatarUrl).a(holder.view);
    }
}
