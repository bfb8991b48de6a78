package com.jrummyapps.android.legal.activities;

import com.squareup.picasso.Picasso;

/**
 * Runs on the UI thread; reads avatarUrl, which AvatarCallback sets before posting this. A view
 * recycled for another library since the lookup keeps that library's image.
 */
class AvatarUpdater implements Runnable {

    final AvatarCallback holder;

    AvatarUpdater(AvatarCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.view.getTag() == holder.library) {
            Picasso.with(holder.view.getContext()).load(holder.library.avatarUrl).into(holder.view);
        }
    }
}
