/*
 * Checks that ThemeColors, a process-wide color scheme, reaches what the app reads. Resources
 * return the scheme's colors for color references, and ThemeHelper picks theme ids from the
 * primary and background colors. Views inflated after a change take the new colors. Because the
 * scheme outlives a test, the @After hook reapplies the first available scheme.
 */
package com.jrummyapps.android.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.fileicons.FileIconManager;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.resources.Colors;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.jrummyapps.busybox.StyleResources;
import com.jrummyapps.texteditor.activities.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeRulesTest {

  @After public void restoreDefaultScheme() {
    // ThemeColors is process-wide: put the default light scheme back for the tests that follow
    ColorScheme.getAvailableSchemes().get(0).apply();
  }

  @Test public void aChosenSchemeRecolorsResourcesAndPicksTheTheme() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    // The reference is read from the base resources, not the recolored ones, so it holds the
    // unmodified value to compare with.
    int reference = App.getInstance().getBaseResources().getColor(Colors.color_primary_reference);
    assertFalse(ThemeHelper.isThemeModified());
    assertEquals(reference, res.getColor(Colors.color_primary_reference));
    // the default primary is dark: the toolbar gets light text
    assertEquals(StyleResources.Theme_Light_DarkActionBar_NoActionBar_Overlay,
        ThemeHelper.getThemeNoActionBarOverlayId());

    // A pale yellow primary needs dark toolbar text, so the id moves from the DarkActionBar
    // overlay to the plain Light overlay.
    ThemeColors.getInstance().withPrimary(0xFFFFF9C4);
    assertTrue(ThemeHelper.isThemeModified());
    assertEquals(0xFFFFF9C4, res.getColor(Colors.color_primary_reference));
    assertEquals(StyleResources.Theme_Light_NoActionBar_Overlay,
        ThemeHelper.getThemeNoActionBarOverlayId());

    // A dark background switches to the Dark overlay theme, and getBackgroundColor(null) then
    // returns the scheme's background.
    ThemeColors.getInstance().withBackground(0xFF212121);
    assertEquals(StyleResources.Theme_Dark_NoActionBar_Overlay,
        ThemeHelper.getThemeNoActionBarOverlayId());
    assertEquals(0xFF212121, ThemeColors.getBackgroundColor(null));
  }

  @Test public void aModifiedSchemeColorsTheInflatedViews() {
    // The scheme changes before the activity is built, so its views must pick up the colors as
    // they inflate.
    ThemeColors.getInstance().withPrimary(0xFF009688).withAccent(0xFFFF5722);
    LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    FloatingActionButton expand = (FloatingActionButton)
        activity.findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button);
    assertEquals(0xFF009688, expand.getColorNormal());
    assertEquals(0xFFFF5722, expand.getColorPressed());
    // the toolbar's ?attr/colorPrimary background follows the scheme too
    View toolbar = activity.findViewById(com.jrummyapps.texteditor.ViewIds.toolbar);
    assertEquals(0xFF009688, ((ColorDrawable) toolbar.getBackground()).getColor());
  }

  @Test public void typesSharingAnIconKeepTheirOwnColors() {
    Drawable jar = FileIconManager.getInstance().getIconProvider().getIcon(new LocalFile("/sdcard/a.jar"));
    Drawable zip = FileIconManager.getInstance().getIconProvider().getIcon(new LocalFile("/sdcard/b.zip"));
    // Distinct Drawable objects mean a color set on the jar icon can't change the zip icon.
    assertNotSame(jar, zip);
  }
}
