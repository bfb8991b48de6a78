/*
 * Builds an activity around a DrawerLayout whose start-side drawer is opened and closed from the
 * toolbar's navigation button and the back key. The subclass supplies the layout, which must
 * contain the drawer_layout and toolbar ids; onCreate makes the toolbar the support action bar and
 * registers the activity as the drawer listener. The listener callbacks keep the drawerOpen flag
 * current, and that flag survives recreation through the saved state and sets which way the
 * burger-to-arrow icon animates.
 */
package com.jrummyapps.android.base;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.jrummyapps.android.resources.Ids;
import com.jrummyapps.android.shapes.IconCode;
import com.jrummyapps.android.shapes.IconFontSize;
import com.jrummyapps.android.shapes.TextDrawable;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.theme.ThemeHelper;

/**
 * A Base {@link android.app.Activity} that uses the drawerLayout as it's main View.
 */
public abstract class DrawerActivity extends ThemedAppCompatActivity implements DrawerLayout.DrawerListener {

  private TextDrawable navIcon;
  private DrawerLayout drawerLayout;
  private Toolbar toolbar;

  /**
   * Read back in onCreate before super.onCreate and written in onSaveInstanceState, so the icon
   * direction survives recreation.
   */
  private boolean drawerOpen;

  @Override public int getThemeResource() {
    return ThemeHelper.getThemeNoActionBarOverlayId();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      drawerOpen = savedInstanceState.getBoolean("is_drawer_open", false);
    }
    super.onCreate(savedInstanceState);

    setContentView(getLayoutResource());

    navIcon = new TextDrawable(this, ThemeColors.getMenuItemIcon(), IconFontSize.THIN);
    // Both lookups return null if the subclass layout lacks these ids, and the next call on
    // toolbar then throws.
    drawerLayout = (DrawerLayout) findViewById(Ids.drawer_layout);
    toolbar = (Toolbar) findViewById(Ids.toolbar);
    toolbar.setNavigationIcon(navIcon);

    setSupportActionBar(toolbar);

    drawerLayout.addDrawerListener(this);
    drawerLayout.setStatusBarBackgroundColor(ThemeColors.getPrimaryDarkColor());
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("is_drawer_open", drawerOpen);
  }

  public abstract int getLayoutResource();

  /**
   * Returning false also makes the superclass's setTranslucentStatusBar and restoreStatusBar do
   * nothing.
   */
  @Override public boolean isKitKat() {
    // Disable the translucent system bars
    return false;
  }

  @Override public void onDrawerClosed(View view) {
    drawerOpen = false;
  }

  @Override public void onDrawerOpened(View view) {
    drawerOpen = true;
  }

  @Override public void onDrawerStateChanged(int state) {
  }

  /**
   * slideOffset runs from 0 to 1 as the drawer opens. Opening from closed gives progress 0 to 1.
   * Closing from open uses 2 minus the offset, so an offset of 0.5 gives 1.5 and a fully closed
   * drawer reaches 2.
   */
  @Override public void onDrawerSlide(View drawerView, float slideOffset) {
    // switches between the DRAWER icon and the BACK ARROW
    navIcon.setIconProgress(IconCode.BURGER_ARROW, drawerOpen ? 2 - slideOffset : slideOffset);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      toggleDrawer();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public void toggleDrawer() {
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
    } else {
      drawerLayout.openDrawer(Gravity.START);
    }
  }

  @Override public void onBackPressed() {
    // This tests the flag set by the listener, not the layout itself, so a back press while the
    // drawer is still sliding open, before onDrawerOpened fires, goes to the superclass.
    if (drawerOpen) {
      toggleDrawer();
    } else {
      super.onBackPressed();
    }
  }
}
