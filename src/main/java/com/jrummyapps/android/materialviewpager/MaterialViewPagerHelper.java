package com.jrummyapps.android.materialviewpager;

import android.app.Activity;
import android.support.v4.view.ViewCompat;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.jrummyapps.android.widget.observablescrollview.ObservableScrollView;

/**
 * Binds a page's scroll view to the activity's header: the page scrolls as a nested-scrolling
 * child, so the header (an AppBarLayout in the activity's CoordinatorLayout) moves up with it and
 * back down to the tab strip.
 */
public class MaterialViewPagerHelper {

  public static void registerScrollView(Activity activity, ObservableScrollView scrollView,
                                        ObservableScrollViewCallbacks callbacks) {
    if (scrollView == null) return;
    ViewCompat.setNestedScrollingEnabled(scrollView, true);
    if (callbacks != null) {
      scrollView.setScrollViewCallbacks(callbacks);
    }
  }

  private MaterialViewPagerHelper() {
  }
}
