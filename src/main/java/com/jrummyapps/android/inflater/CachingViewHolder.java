package com.jrummyapps.android.inflater;

import android.util.SparseArray;
import android.view.View;

/**
 * A {@link com.jrummyapps.android.inflater.ViewHolder} subclass that uses a {@link android.util.SparseArray} to cache
 * views returned by {@link #findView(int)}
 */
public class CachingViewHolder extends ViewHolder {

  private final SparseArray viewCache = new SparseArray();

  public CachingViewHolder(View view) {
    super(view);
    // Stored as the root's tag so code that holds only the view can get the holder back.
    rootView.setTag(this);
  }

  @Override
  @SuppressWarnings("unchecked") public View findView(int id) {
    // A lookup that found nothing is stored as null, so it is searched again on every call.
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = super.findView(id);
      viewCache.put(id, view);
    }
    return view;
  }
}
