package com.jrummyapps.android.overscroll;

import android.support.v7.widget.RecyclerView;

/**
 * A scroll listener that sets the overscroll color of a {@link RecyclerView}
 */
public class OverscrollColorScrollListener extends RecyclerView.OnScrollListener {

  /**
   * Set only in the constructor.
   */
  private int color;

  public OverscrollColorScrollListener(int color) {
    this.color = color;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // Uses reflection on every scroll-state change. Nothing is colored until the first change.
    OverscrollColorizer.setOverscrollColor(recyclerView, color);
  }
}
