package com.jrummyapps.android.tint;

import android.app.Activity;
import android.view.Menu;

/**
 * Collects the icon colors for a menu; {@link #build()} gives the {@link MenuTint}.
 */
public class MenuTintBuilder {

  final Menu menu;
  Integer menuItemIconColor;
  Integer subIconColor;
  boolean forceIcons;

  MenuTintBuilder(Menu menu) {
    this.menu = menu;
  }

  /** Color of the icons shown as actions on the toolbar. */
  public MenuTintBuilder setMenuItemIconColor(int color) {
    menuItemIconColor = color;
    return this;
  }

  /** Color of the icons in the overflow menu and in sub-menus. */
  public MenuTintBuilder setSubIconColor(int color) {
    subIconColor = color;
    return this;
  }

  /** Shows the icons of the overflow menu too. */
  public MenuTintBuilder forceIcons() {
    forceIcons = true;
    return this;
  }

  public MenuTint build() {
    return new MenuTint(this);
  }

  public void apply(Activity activity) {
    build().apply(activity);
  }
}
