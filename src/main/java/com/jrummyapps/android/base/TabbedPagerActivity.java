package com.jrummyapps.android.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EdgeEffect;

import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.resources.AppAnimations;
import com.jrummyapps.android.resources.AppLayoutIds;
import com.jrummyapps.android.resources.Colors;
import com.jrummyapps.android.resources.Ids;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.tint.EdgeEffectUtils;
import com.jrummyapps.android.tint.StatusBarTinter;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.widget.tbv.TabBarView;
import com.jrummyapps.android.widget.tbv.TabView;

import java.lang.reflect.Field;

/**
 * Base class for Activities that use a tabbed view pager.
 */
public abstract class TabbedPagerActivity extends ThemedAppCompatActivity implements
    ViewPager.OnPageChangeListener {

  /**
   * The tab bar is created in onCreate from a separately inflated layout, not looked up in
   * getLayoutId(); the status bar tinter is created there too.
   */
  private TabBarView tabBar;
  private ViewPager pager;
  private StatusBarTinter statusBarTinter;

  /**
   * Subclasses may override this, but the layout must contain a ViewPager with id Ids.pager,
   * because onCreate casts that view without checking.
   */
  public int getLayoutId() {
    return AppLayoutIds.viewpager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getLayoutId());

    statusBarTinter = StatusBarTinter.with(this).build();

    pager = (ViewPager) findViewById(Ids.pager);
    TabPagerAdapter adapter = new TabPagerAdapter(this, getFragmentManager());
    // The tab bar layout is inflated with no parent because it is placed in the action bar, not in
    // the content layout.
    View actionBarCustomView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(AppLayoutIds.tabbarview, null);
    tabBar = (TabBarView) actionBarCustomView.findViewById(Ids.tab_bar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    actionBar.setCustomView(actionBarCustomView);

    pager.setPageMargin(DisplayUtils.dpToPx(3.0f));
    pager.setAdapter(adapter);
    // The limit equals the page count, so every page stays alive to either side of the current
    // one, and fragments are not destroyed while swiping.
    pager.setOffscreenPageLimit(getPageCount());

    if (Build.VERSION.SDK_INT < 21) {
      EdgeEffectUtils.setEdgeGlowColor(pager, ThemeColors.getPrimaryColor());
    }

    tabBar.setStripHeight(DisplayUtils.dpToPx(4.0f));
    tabBar.setStripColor(getStripColor(0));
    tabBar.setOnPageChangeListener(this);
    tabBar.setViewPager(pager);

    // Runs after setViewPager, so the tab bar already has the pager when getTabs() reads its tabs.
    updateTabColors(pager.getCurrentItem());
    fixEdgeEffects();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(AppAnimations.slide_up_in, AppAnimations.slide_down_out);
  }

  @Override
  public int getThemeResource() {
    return ThemeHelper.getThemeId();
  }

  /**
   * Get the container fragment for the TabbedPagerActivity.
   *
   * @param position The position of the fragment.
   * @return An instance of the Fragment at the specified position.
   */
  protected abstract Fragment createFragment(int position);

  /**
   * Get the page color for the activity.
   *
   * @param position The position of the page.
   * @return The color of the page at the specified position.
   */
  protected abstract int getPageColor(int position);

  /**
   * Get the tab strip color for a specific page.
   *
   * @param position The position of the page.
   * @return The color of the tab strip for the specified page.
   */
  protected abstract int getStripColor(int position);

  /**
   * Get a list of resource ids for titles.
   *
   * @return A list of resource ids for titles.
   */
  protected abstract int[] getTitleResIds();

  /**
   * Get a list of resource ids for icons.
   *
   * @return A list of resource ids for icons.
   */
  protected abstract int[] getIconResIds();

  /**
   * Update the Tab colors for the specified position.
   *
   * @param position The position to update.
   */
  protected void updateTabColors(int position) {

    // A page counts as light when ColorUtils.isDark rejects it at the 0.85 threshold. Tabs on a
    // light page get grey_700, and tabs on a dark page return to their own color.
    final boolean pageColorIsLight = !ColorUtils.isDark(getPageColor(pager.getCurrentItem()), 0.85);

    final TabView[] tabs = getTabs();
    for (final TabView tab : tabs) {
      if (pageColorIsLight) {
        tab.setColor(ContextCompat.getColor(this, Colors.grey_700));
      } else {
        tab.resetColor();
      }
      // Every tab is first dimmed to 80% opacity, which is 204 of 255. The selected tab is then
      // restored below.
      tab.setAlpha((int) (255 * 0.8f));
    }

    // position must be within [0, page count), or indexing the tabs array throws.
    tabs[position].setColor(getStripColor(position));
    tabs[position].setAlpha(255);
  }

  /**
   * Blends the colors of page position with the next page by fraction v, the pager's scroll
   * offset. On the last page, or when v is 0, target stays equal to position, so only that page's
   * colors are used.
   */
  protected void blendTabColors(int position, float v) {

    int target = position;

    if (position < (getPageCount() - 1) && v != 0) {
      target = position + 1;
    }

    final int selectedColor = getPageColor(position);
    final int unselectedColor = getPageColor(target);

    final int selectedStripColor = getStripColor(position);
    final int unselectedStripColor = getStripColor(target);

    final int blendedColor = ColorUtils.blend(v, selectedColor, unselectedColor);
    final int blendStripColor = ColorUtils.blend(v, selectedStripColor, unselectedStripColor);
    // The status bar gets a darker shade of the blended action bar color, so the two bars change
    // together during a swipe.
    final int blendedDarkColor = ColorUtils.darken(blendedColor, 0.85f);

    tabBar.setStripColor(blendStripColor);
    statusBarTinter.setActionBarColor(blendedColor);
    statusBarTinter.setStatusBarColor(blendedDarkColor);

    if (ThemeHelper.isNavigationBarColored()) {
      statusBarTinter.setNavigationBarColor(blendedColor);
    }
  }

  /**
   * Fix edge effect colors.
   */
  protected void fixEdgeEffects() {

    // Colors the left overscroll glow with page 0's color by reading the private fields mLeftEdge
    // and mEdgeEffect through reflection. Any failure is swallowed and leaves the default glow. On
    // API 23 and later this always runs; below that, it runs only when page 0 differs from the
    // primary color.
    if (Build.VERSION.SDK_INT >= 23 || ThemeColors.getPrimaryColor() != getPageColor(0)) {
      try {
        Field mLeftEdgeField = pager.getClass().getDeclaredField("mLeftEdge");
        if (!mLeftEdgeField.isAccessible()) mLeftEdgeField.setAccessible(true);
        EdgeEffectCompat mLeftEdge = (EdgeEffectCompat) mLeftEdgeField.get(pager);
        Field mEdgeEffectField = mLeftEdge.getClass().getDeclaredField("mEdgeEffect");
        mEdgeEffectField.setAccessible(true);
        int color = getPageColor(0);
        EdgeEffectUtils.setEdgeEffectColor((EdgeEffect) mEdgeEffectField.get(mLeftEdge), color);
      } catch (Exception ignore) {
      }
    }

    // Same approach for the right edge, using the last page's color. The variables keep their
    // left-edge names but hold mRightEdge. This block has no API check.
    if (ThemeColors.getPrimaryColor() != getPageColor(getPageCount() - 1)) {
      try {
        Field mLeftEdgeField = getPager().getClass().getDeclaredField("mRightEdge");
        if (!mLeftEdgeField.isAccessible()) mLeftEdgeField.setAccessible(true);
        EdgeEffectCompat mLeftEdge = (EdgeEffectCompat) mLeftEdgeField.get(getPager());
        Field mEdgeEffectField = mLeftEdge.getClass().getDeclaredField("mEdgeEffect");
        mEdgeEffectField.setAccessible(true);
        int color = getPageColor(getPageCount() - 1);
        EdgeEffectUtils.setEdgeEffectColor((EdgeEffect) mEdgeEffectField.get(mLeftEdge), color);
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * Get the page count of the TabbedPagerActivity.
   *
   * @return The page count of the TabbedPagerActivity.
   */
  public int getPageCount() {
    // The page count comes only from the title array. The icon array must be at least this long,
    // because getIconRes indexes it by the same positions.
    return getTitleResIds().length;
  }

  /**
   * Get the ViewPager for the TabbedPagerActivity.
   *
   * @return The ViewPager for the TabbedPagerActivity.
   */
  public ViewPager getPager() {
    return pager;
  }

  /**
   * Get an array of the tabs for this TabbedPagerActivity.
   *
   * @return An array of the tabs for this TabbedPagerActivity.
   */
  public TabView[] getTabs() {
    // Builds a new array on every call. Callers may keep it, but it reflects the tabs only at the
    // time of the call.
    TabView[] tabs = new TabView[getPageCount()];
    for (int i = 0; i < getPageCount(); i++) {
      tabs[i] = tabBar.getTabAt(i);
    }
    return tabs;
  }

  /**
   * @param position The position.
   * @return The title resource for the specified position.
   */
  public int getTitleRes(int position) {
    return getTitleResIds()[position];
  }

  /**
   * @param position The position.
   * @return The icon resource for the specified position.
   */
  public int getIconRes(int position) {
    return getIconResIds()[position];
  }

  // Page scrolled: blend the colors of the neighbouring pages.
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    blendTabColors(position, positionOffset);
  }

  // Page selected: recolor the tabs.
  @Override
  public void onPageSelected(int position) {
    updateTabColors(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
