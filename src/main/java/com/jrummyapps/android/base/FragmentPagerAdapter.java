/*
 * Pages live as platform fragments, with one FragmentManager transaction per pager update.
 * instantiateItem and destroyItem open that transaction lazily and queue attach, add or detach,
 * and finishUpdate commits it. setPrimaryItem tracks the page on show, so only that page has its
 * menu and user-visible hint on.
 */
package com.jrummyapps.android.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager adapter over platform fragments that keeps every page in the fragment manager and only
 * detaches pages that leave the pager. Each page is tagged "android:switcher:[pager id]:[position]"
 * so the host can find it again.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {

  private final FragmentManager fragmentManager;
  private FragmentTransaction transaction;
  private Fragment primaryItem;

  public FragmentPagerAdapter(FragmentManager fm) {
    this.fragmentManager = fm;
  }

  /** Returns the fragment for the page at the given position. */
  public abstract Fragment getItem(int position);

  static String makeFragmentName(int containerId, int position) {
    return "android:switcher:" + containerId + ":" + position;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    // The tag lets a fragment already in the manager, such as one restored after recreation, be
    // reattached instead of calling getItem; pager id 7 and position 2 give
    // "android:switcher:7:2".
    String name = makeFragmentName(container.getId(), position);
    Fragment fragment = fragmentManager.findFragmentByTag(name);
    if (fragment != null) {
      transaction.attach(fragment);
    } else {
      fragment = getItem(position);
      transaction.add(container.getId(), fragment, name);
    }
    // New or reattached pages other than the current one start with menu and hint off, so an
    // offscreen page adds no menu items.
    if (fragment != primaryItem) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    // Detach keeps the fragment in the manager while its view is torn down, so the next
    // instantiateItem for this position finds it again by tag.
    transaction.detach((Fragment) object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (fragment != primaryItem) {
      if (primaryItem != null) {
        primaryItem.setMenuVisibility(false);
        primaryItem.setUserVisibleHint(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      primaryItem = fragment;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (transaction != null) {
      // executePendingTransactions runs the commit at once, so the added fragments' views exist as
      // soon as finishUpdate returns.
      transaction.commitAllowingStateLoss();
      transaction = null;
      fragmentManager.executePendingTransactions();
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

}
