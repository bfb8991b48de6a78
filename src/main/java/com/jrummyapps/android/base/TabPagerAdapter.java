package com.jrummyapps.android.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.b.a.k;

import com.jrummyapps.android.widget.tbv.TabPagerSource;

/**
 * Every page's data is delegated to the host activity, so the pager, titles and icons always
 * follow that activity's arrays.
 */
public class TabPagerAdapter extends k implements TabPagerSource {

  final TabbedPagerActivity host;

  protected TabPagerAdapter(TabbedPagerActivity host, FragmentManager fm) {
    super(fm);
    this.host = host;
  }

  @Override
  public Fragment a(int position) {
    return host.createFragment(position);
  }

  @Override
  public int b() {
    return host.getPageCount();
  }

  @Override
  public CharSequence c(int position) {
    // Titles are resolved through the host's string resources.
    return host.getString(host.getTitleRes(position));
  }

  @Override
  public int getPageIconResId(int position) {
    return host.getIconRes(position);
  }
}
