/*
 * Tabbed settings screen with three pages: settings, about and help. Each page holds a preference
 * fragment. The superclass asks by position for titles, icons, fragments and colors, and the two
 * static arrays fix the order: 0 settings, 1 about, 2 help. The color switches repeat that order.
 * Color picker callbacks are forwarded to the fragment on the current page, found by a tag built
 * from the pager id and the current page.
 */
package com.jrummyapps.android.preferences.activities;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v4.content.ContextCompat;

import com.a.a.a.a_2;
import com.a.a.a.s;
import com.jrummyapps.android.base.TabbedPagerActivity;
import com.jrummyapps.android.colorpicker.dialog.ColorPickerListener;
import com.jrummyapps.android.preferences.fragments.AboutFragment;
import com.jrummyapps.android.preferences.fragments.AppearanceFragment;
import com.jrummyapps.android.preferences.fragments.HelpFragment;
import com.jrummyapps.android.resources.Colors;
import com.jrummyapps.android.resources.Drawables;
import com.jrummyapps.android.resources.Strings;
import com.jrummyapps.android.theme.ThemeColors;

import java.util.Locale;

public class MainPreferenceActivity extends TabbedPagerActivity implements ColorPickerListener {

  /**
   * An index in this array is a page position; tabIcons must keep the same length and order.
   */
  private static final int[] tabIds = new int[]{
      Strings.settings,
      Strings.about,
      Strings.help
  };

  private static final int[] tabIcons = new int[]{
      Drawables.ic_settings_white_24dp,
      Drawables.ic_information_white_24dp,
      Drawables.ic_help_circle_white_24dp
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on a fresh start, not on restore, is the "Launched main preferences" record passed to
    // a_2.c().a.
    if (savedInstanceState == null) {
      a_2.c().a(new s("Launched main preferences"));
    }
  }

  @Override
  protected Fragment createFragment(int position) {
    // Chooses the fragment by the title id for this position, not by the position itself. An id
    // outside the three known ones throws.
    int id = getTitleRes(position);
    PreferenceFragment fragment;
    if (id == Strings.settings) {
      fragment = new AppearanceFragment();
    } else if (id == Strings.about) {
      fragment = new AboutFragment();
    } else if (id == Strings.help) {
      fragment = new HelpFragment();
    } else {
      throw new RuntimeException("Unknown id");
    }
    return fragment;
  }

  @Override
  protected int getPageColor(int position) {
    int color;
    switch (position) {
      case 0:
        // Page 0 follows the theme's primary color; the other pages use fixed palette colors.
        color = ThemeColors.getPrimaryColor();
        break;
      case 1:
        color = ContextCompat.getColor(this, Colors.cyan_500);
        break;
      case 2:
        color = ContextCompat.getColor(this, Colors.teal_500);
        break;
      default:
        // Positions past the third page throw.
        throw new ArrayIndexOutOfBoundsException();
    }
    return color;
  }

  @Override
  protected int getStripColor(int position) {
    int color;
    switch (position) {
      case 0:
        // Page 0's background is the primary color. When the accent equals it, the strip would not
        // stand out, so white is used instead.
        color = ThemeColors.getPrimaryColor() == ThemeColors.getAccentColor()
            ? Color.WHITE : ThemeColors.getAccentColor();
        break;
      case 1:
        color = ContextCompat.getColor(this, Colors.yellow_500);
        break;
      case 2:
        color = ContextCompat.getColor(this, Colors.orange_500);
        break;
      default:
        throw new ArrayIndexOutOfBoundsException();
    }
    return color;
  }

  @Override
  protected int[] getTitleResIds() {
    return tabIds;
  }

  @Override
  protected int[] getIconResIds() {
    return tabIcons;
  }

  @Override
  public void onColorSelected(int dialogId, int color) {
    // Tag format is "android:switcher:<pager id>:<page>". For example, pager id 2131 on the about
    // page gives "android:switcher:2131:1". Locale.ENGLISH keeps the digits ASCII. Only a fragment
    // that implements ColorPickerListener receives the call.
    Fragment fragment = getFragmentManager().findFragmentByTag(
        String.format(Locale.ENGLISH, "android:switcher:%d:%d", getPager().getId(), getPager().getCurrentItem()));
    if (fragment instanceof ColorPickerListener) {
      ((ColorPickerListener) fragment).onColorSelected(dialogId, color);
    }
  }

  @Override
  public void onDialogDismissed(int dialogId) {
    // Same lookup as onColorSelected, so the dismissal reaches the page currently showing.
    Fragment fragment = getFragmentManager().findFragmentByTag(
        String.format(Locale.ENGLISH, "android:switcher:%d:%d", getPager().getId(), getPager().getCurrentItem()));
    if (fragment instanceof ColorPickerListener) {
      ((ColorPickerListener) fragment).onDialogDismissed(dialogId);
    }
  }
}
