/*
 * Gives a plain Activity the app's theme. Before super.onCreate it may make the status bar
 * translucent, applies the subclass theme and picks the slide animation; after it, it sets the
 * window background colour and tints the system bars. Resource lookups go through a lazily built
 * ThemedResources wrapper, and on Android 6.0 and later the base context is wrapped so inflated
 * views pass through onViewCreated. The activity stays registered on the event bus from onCreate
 * to onDestroy and recreates itself when a ColorSchemeChangedEvent arrives.
 */
package com.jrummyapps.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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

public abstract class ThemedActivity extends Activity implements TabbedPageContract {

  private ThemedResources resourceManager;
  /**
   * Fallback for isDestroyed() below API 17, where the platform method does not exist.
   */
  private boolean destroyed;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setTranslucentStatusBar();
    // The theme is set before super.onCreate so the activity is created with it.
    applyTheme();
    applySlideTransition();
    super.onCreate(savedInstanceState);

    setWindowBackground();
    applySystemBarTint();

    // Paired with unregister in onDestroy; while registered, onEvent receives colour-scheme
    // changes.
    BusRegistrar.register(this);
  }

  @Override protected void attachBaseContext(Context newBase) {
    // On API 23 and later the wrapper hands out a ViewInflater that calls onViewCreated for each
    // inflated view; on older versions the base context is used unchanged.
    if (needsContextWrapper()) {
      super.attachBaseContext(new InflaterContextWrapper(newBase, this));
    } else {
      super.attachBaseContext(newBase);
    }
  }

  public abstract int getThemeResource();

  /**
   * A hook to apply the theme to this view.
   */
  @Override public View onViewCreated(View view, AttributeSet attrs) {
    // With an unmodified theme, the view is returned as created.
    if (ThemeHelper.isThemeModified()) {
      return ViewTinter.tint(view, attrs);
    }
    return view;
  }

  @Override public void onStart() {
    super.onStart();

    // ensure the status bar is properly tinted
    restoreStatusBar();

    // update the Overscroll theme
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      EdgeEffectUtils.with(this).setColor(ThemeColors.getPrimaryColor());
      SystemBarHelper.apply(this);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    destroyed = true;
    BusRegistrar.unregister(this);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    applySlideTransition();
  }

  @Override public boolean isDestroyed() {
    // From API 17 the platform answer is used; below that, the flag set in onDestroy.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? super.isDestroyed() : destroyed;
  }

  public ThemedResources getResourceManager() {
    // Built once from the superclass resources; calling this class's getResources() here would
    // recurse back into this method.
    if (resourceManager == null) {
      resourceManager = new ThemedResources(super.getResources());
    }
    return resourceManager;
  }

  @Override public Resources getResources() {
    return getResourceManager();
  }

  public void onEvent(ColorSchemeChangedEvent event) {
    // recreate() runs onCreate again, which reapplies the new colours.
    recreate();
  }

  public void setTranslucentStatusBar() {
    if (isKitKat()) {
      StatusBarTinter.apply(this, true, ThemeHelper.isNavigationBarColored());
    }
  }

  public void applyTheme() {
    int themeId = getThemeResource();
    // A theme id of 0 means no theme change, and setTheme is skipped.
    if (themeId != 0) {
      setTheme(themeId);
    }
  }

  public void applySlideTransition() {
    // shouldSlideTransition is false for the root of the task, so that activity opens and closes
    // without the slide.
    if (shouldSlideTransition()) {
      overridePendingTransition(AppAnimations.slide_up_in, AppAnimations.slide_down_out);
    }
  }

  public void applySystemBarTint() {
    TintBuilder builder = StatusBarTinter.from(this)
        .statusBarColor(ThemeColors.getPrimaryColor())
        .statusBarShadowColor(ThemeColors.getPrimaryDarkColor());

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
    // True only for API 19 exactly, not for later versions.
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
