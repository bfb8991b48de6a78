package com.jrummyapps.android.widget.tbv;

/**
 * A pager adapter that gives each page an icon for {@link TabBarView}.
 */
public interface TabPagerSource {

  int getPageIconResId(int position);

}
