/*
 * Recolors menu icons using the settings collected by a MenuTintBuilder. apply gives top-level
 * items the action color when they sit on the toolbar and the sub color otherwise, gives every
 * sub-menu item the sub color, then walks the activity's view tree to color each Toolbar's
 * overflow icon. A null color leaves those icons untouched.
 */
package com.jrummyapps.android.tint;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Colors the icons of a menu: actions on the toolbar in one color, the overflow and sub-menus in
 * another.
 */
public class MenuTint {

  private final MenuTintBuilder builder;

  MenuTint(MenuTintBuilder builder) {
    this.builder = builder;
  }

  public static MenuTintBuilder on(Menu menu) {
    return new MenuTintBuilder(menu);
  }

  public void apply(Activity activity) {
    if (builder.forceIcons && builder.menu instanceof MenuBuilder) {
      ((MenuBuilder) builder.menu).setOptionalIconsVisible(true);
    }
    // Sub-menus are walked one level deep.
    for (int i = 0; i < builder.menu.size(); i++) {
      MenuItem item = builder.menu.getItem(i);
      tint(item, isAction(item) ? builder.menuItemIconColor : builder.subIconColor);
      if (item.hasSubMenu()) {
        Menu sub = item.getSubMenu();
        for (int j = 0; j < sub.size(); j++) {
          tint(sub.getItem(j), builder.subIconColor);
        }
      }
    }
    if (builder.menuItemIconColor != null && activity != null) {
      tintOverflowIcon(activity.getWindow().getDecorView(), builder.menuItemIconColor);
    }
  }

  /**
   * Items that aren't MenuItemImpl can't report their placement, so they count as actions; an item
   * that only requests an action button counts too, whether or not the toolbar has room for it.
   */
  private static boolean isAction(MenuItem item) {
    if (item instanceof MenuItemImpl) {
      MenuItemImpl impl = (MenuItemImpl) item;
      return impl.requiresActionButton() || impl.requestsActionButton();
    }
    return true;
  }

  private static void tint(MenuItem item, Integer color) {
    Drawable icon = item.getIcon();
    if (icon != null && color != null) {
      // mutate keeps the filter off the drawable's shared state, so other users of the same icon
      // resource stay uncolored.
      icon = icon.mutate();
      icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      item.setIcon(icon);
    }
  }

  /**
   * Depth-first from the decor view: every Toolbar found gets the color, and the search does not
   * descend into a Toolbar's children.
   */
  private static void tintOverflowIcon(View view, int color) {
    if (view instanceof Toolbar) {
      Drawable overflow = ((Toolbar) view).getOverflowIcon();
      if (overflow != null) {
        overflow.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
      }
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        tintOverflowIcon(group.getChildAt(i), color);
      }
    }
  }
}
