/*
 * Brings the theming of ThemedActivity to an AppCompatActivity. onCreate applies the translucent
 * status bar, theme and slide animation before super.onCreate, then sets the window background,
 * tints the system bars and registers on the event bus. A later ColorSchemeChangedEvent recreates
 * the activity. getResources() returns a lazily built ThemedResources, and from Android 6.0 the
 * base context is wrapped so onViewCreated sees each inflated view.
 */
package com.jrummyapps.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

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
import com.jrummyapps.android.tint.ViewTinter;

/**
 * The same theming as ThemedActivity, on top of AppCompatActivity; this activity is the ViewHook for its own
 * inflater.
 */
public abstract class ThemedAppCompatActivity extends AppCompatActivity implements TabbedPageContract {

  private ThemedResources resourceManager;
  /**
   * Used by isDestroyed() only below API 17.
   */
  private boolean destroyed;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setTranslucentStatusBar();
    // Must precede super.onCreate so the activity is created with the subclass theme; a theme id
    // of 0 leaves the manifest theme.
    applyTheme();
    applySlideTransition();
    super.onCreate(savedInstanceState);
    setWindowBackground();
    applySystemBarTint();
    // Stays registered until onDestroy, so colour-scheme events can recreate the activity at any
    // point in between.
    BusRegistrar.register(this);
  }

  @Override protected void attachBaseContext(Context newBase) {
    // Only API 23 and later get the wrapper, whose inflater routes views through onViewCreated.
    if (needsContextWrapper()) {
      super.attachBaseContext(new InflaterContextWrapper(newBase, this));
    } else {
      super.attachBaseContext(newBase);
    }
  }

  public abstract int getThemeResource();

  @Override public View onViewCreated(View view, AttributeSet attrs) {
    // Views are tinted only when the theme has been modified; otherwise they pass through
    // unchanged.
    if (ThemeHelper.isThemeModified()) {
      return ViewTinter.tint(view, attrs);
    }
    return view;
  }

  @Override public void onStart() {
    super.onStart();
    restoreStatusBar();
    // Below API 21 the overscroll glow and system bars are coloured by hand with the primary
    // colour.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      EdgeEffectUtils.with(this).setColor(ThemeColors.getPrimaryColor());
      SystemBarHelper.apply(this);
    }
  }

  @Override public void onDestroy() {
    // Here the flag is set and the bus unregistered before super.onDestroy, so both happen before
    // the platform teardown runs.
    destroyed = true;
    BusRegistrar.unregister(this);
    super.onDestroy();
  }

  @Override public boolean isDestroyed() {
    // API 17 and later ask the platform; older versions rely on the flag set in onDestroy.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? super.isDestroyed() : destroyed;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    applySlideTransition();
  }

  public ThemedResources getResourceManager() {
    // Built from super.getResources(), because this class's getResources() returns this wrapper
    // and would recurse.
    if (resourceManager == null) {
      resourceManager = new ThemedResources(super.getResources());
    }
    return resourceManager;
  }

  @Override public Resources getResources() {
    return getResourceManager();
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
    if (themeId != 0) {
      setTheme(themeId);
    }
  }

  public void applySlideTransition() {
    if (shouldSlideTransition()) {
      // The task root gets no slide; every other activity slides up on open and down on back.
      overridePendingTransition(AppAnimations.slide_up_in, AppAnimations.slide_down_out);
    }
  }

  public void applySystemBarTint() {
    TintBuilder builder = StatusBarTinter.from(this)
        .statusBarColor(ThemeColors.getPrimaryColor())
        .statusBarShadowColor(ThemeColors.getPrimaryDarkColor());

    // The status bar always gets the primary colour and the primary dark shadow; the navigation
    // bar is tinted only when the theme asks for it.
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

  /**
   * Returns this activity itself, for callers that expect an Activity.
   */
  public Activity getActivity() {
    return this;
  }

  public boolean isKitKat() {
    // Matches API 19 exactly; later versions are not treated as KitKat.
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
  }

  public boolean shouldSlideTransition() {
    return !isTaskRoot();
  }

  public View findView(int id) {
    return findViewById(id);
  }

  public boolean needsContextWrapper() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
