/*
 * Adds the app's theming and an AppCompat action bar to a PreferenceActivity. A lazily created
 * AppCompatDelegate takes over content views, the menu inflater, the support action bar and the
 * title, and onPostCreate, onPostResume, onConfigurationChanged, onStop and onDestroy are
 * forwarded to it after the platform call. The theming steps match the other themed activities:
 * theme and translucent bar before creation, background and bar tint after, a ThemedResources
 * wrapper for getResources(), an inflater-wrapping context from Android 6.0, and bus registration
 * so a ColorSchemeChangedEvent recreates the activity.
 */
package com.jrummyapps.android.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.inflater.InflaterContextWrapper;
import com.jrummyapps.android.resources.AppAnimations;
import com.jrummyapps.android.theme.ColorSchemeChangedEvent;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.theme.ThemedResources;
import com.jrummyapps.android.tint.EdgeEffectUtils;
import com.jrummyapps.android.tint.StatusBarTinter;
import com.jrummyapps.android.tint.SystemBarHelper;
import com.jrummyapps.android.tint.TintBuilder;

public abstract class ThemedPreferenceActivity extends PreferenceActivity implements TabbedPageContract {

  private ThemedResources resourceManager;
  private boolean destroyed;
  /**
   * Created with a null callback on its first use through getAppCompatDelegate(), which onCreate
   * triggers.
   */
  private AppCompatDelegate appCompatDelegate;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setTranslucentStatusBar();
    applyTheme();
    applySlideTransition();
    // installViewFactory and the delegate's onCreate run before super.onCreate, so the delegate's
    // factory is on the inflater before any view is inflated.
    getAppCompatDelegate().installViewFactory();
    getAppCompatDelegate().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    setWindowBackground();
    applySystemBarTint();
    // Unregistered in onDestroy; until then onEvent can recreate the activity.
    BusRegistrar.register(this);
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Runs after the platform onPostCreate so the delegate finishes its setup once the activity
    // has.
    getAppCompatDelegate().onPostCreate(savedInstanceState);
  }

  @Override protected void attachBaseContext(Context newBase) {
    if (needsContextWrapper()) {
      super.attachBaseContext(new InflaterContextWrapper(newBase, this));
    } else {
      super.attachBaseContext(newBase);
    }
  }

  /**
   * The action bar belongs to the delegate, so it is taken from there rather than from
   * getActionBar().
   */
  public android.support.v7.app.ActionBar getSupportActionBar() {
    return getAppCompatDelegate().getSupportActionBar();
  }
  @Override public MenuInflater getMenuInflater() {
    return getAppCompatDelegate().getMenuInflater();
  }
  /**
   * Each setContentView and addContentView call goes through the delegate so it can place the
   * content inside its own decor with the action bar.
   */
  @Override public void setContentView(int layoutResID) {
    getAppCompatDelegate().setContentView(layoutResID);
  }
  @Override public void setContentView(View view) {
    getAppCompatDelegate().setContentView(view);
  }
  @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
    getAppCompatDelegate().setContentView(view, params);
  }
  @Override public void addContentView(View view, ViewGroup.LayoutParams params) {
    getAppCompatDelegate().addContentView(view, params);
  }
  @Override protected void onPostResume() {
    super.onPostResume();
    getAppCompatDelegate().onPostResume();
  }
  @Override protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    // Keeps the delegate's action bar title in step with the activity title.
    getAppCompatDelegate().setTitle(title);
  }
  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    getAppCompatDelegate().onConfigurationChanged(newConfig);
  }
  @Override protected void onStop() {
    super.onStop();
    getAppCompatDelegate().onStop();
  }
  @Override protected void onDestroy() {
    super.onDestroy();
    // The delegate is torn down last, after the flag is set and the bus is unregistered.
    destroyed = true;
    BusRegistrar.unregister(this);
    getAppCompatDelegate().onDestroy();
  }
  @Override public boolean isDestroyed() {
    // API 17 and later ask the platform; older versions use the flag set in onDestroy.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? super.isDestroyed() : destroyed;
  }
  @Override public void invalidateOptionsMenu() {
    // Routed to the delegate so the menu it manages is the one rebuilt.
    getAppCompatDelegate().invalidateOptionsMenu();
  }

  @Override public void onStart() {
    super.onStart();
    restoreStatusBar();
    // Below API 21 the overscroll glow and system bars get the primary colour by hand.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      EdgeEffectUtils.with(this).setColor(ThemeColors.getPrimaryColor());
      SystemBarHelper.apply(this);
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    applySlideTransition();
  }

  @Override public Resources getResources() {
    // Every resource lookup made through getResources() goes through the ThemedResources wrapper.
    return getResourceManager();
  }

  public ThemedResources getResourceManager() {
    if (resourceManager == null) {
      // Uses super.getResources() because this class's getResources() calls back here.
      resourceManager = new ThemedResources(super.getResources());
    }
    return resourceManager;
  }

  public void onEvent(ColorSchemeChangedEvent event) {
    recreate();
  }

  public void setTranslucentStatusBar() {
    if (isKitKat()) {
      StatusBarTinter.apply(this, true, ThemeHelper.isNavigationBarColored());
    }
  }

  public void applyTheme() {
    int themeId = getThemeResource();
    // A theme id of 0 skips setTheme and keeps the manifest theme.
    if (themeId != 0) {
      setTheme(themeId);
    }
  }

  public void applySlideTransition() {
    // No slide for the root of the task.
    if (shouldSlideTransition()) {
      overridePendingTransition(AppAnimations.slide_up_in, AppAnimations.slide_down_out);
    }
  }

  public void applySystemBarTint() {
    TintBuilder builder = StatusBarTinter.from(this)
        .statusBarColor(ThemeColors.getPrimaryColor())
        .statusBarShadowColor(ThemeColors.getPrimaryDarkColor());

    // The navigation bar is tinted only when the theme asks for it.
    if (ThemeHelper.isNavigationBarColored()) {
      builder.navigationBarColor(ThemeColors.getPrimaryColor());
    }

    builder.apply();
  }

  public void setWindowBackground() {
    getWindow().setBackgroundDrawable(new ColorDrawable(ThemeColors.getBackgroundColor(this)));
  }

  public void restoreStatusBar() {
    if (isKitKat()) {
      StatusBarTinter.restore(this);
    }
  }

  public boolean isKitKat() {
    // True only on API 19 itself.
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
  }

  public boolean shouldSlideTransition() {
    return !isTaskRoot();
  }

  public boolean needsContextWrapper() {
    // From API 23 the base context is wrapped so the inflater applies the view hook.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  public abstract int getThemeResource();

  private AppCompatDelegate getAppCompatDelegate() {
    // Every delegate call goes through here, since the field starts null.
    if (appCompatDelegate == null) {
      appCompatDelegate = AppCompatDelegate.create(this, null);
    }
    return appCompatDelegate;
  }
}
