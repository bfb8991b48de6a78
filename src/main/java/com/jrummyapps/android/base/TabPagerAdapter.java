/*
 * Supplies pages to a fragment pager and its tab bar by passing every query to the host activity,
 * whose title array length sets the page count.
 */
package com.jrummyapps.android.base;

import android.app.Fragment;
import android.app.FragmentManager;

import com.jrummyapps.android.widget.tbv.TabPagerSource;

public class TabPagerAdapter extends FragmentPagerAdapter implements TabPagerSource {

  final TabbedPagerActivity host;

  protected TabPagerAdapter(TabbedPagerActivity host, FragmentManager fm) {
    super(fm);
    this.host = host;
  }

  @Override
  public Fragment getItem(int position) {
    return host.createFragment(position);
  }

  @Override
  public int getCount() {
    return host.getPageCount();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Turns the host's title resource id into text; a position outside the title array throws.
    return host.getString(host.getTitleRes(position));
  }

  @Override
  public int getPageIconResId(int position) {
    return host.getIconRes(position);
  }
}
