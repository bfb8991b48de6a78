package com.jrummyapps.android.widget.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * The floating actions menu of com.getbase:floatingactionbutton, under the name the app uses,
 * with {@link #setColors(int, int)} for its expand button.
 */
public class FloatingActionsMenu extends com.getbase.floatingactionbutton.FloatingActionsMenu {

  public FloatingActionsMenu(Context context) {
    super(context);
  }

  public FloatingActionsMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FloatingActionsMenu(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Colors the button that expands the menu. That button takes its colors from the menu's
   * fab_addButtonColorNormal/Pressed each time it redraws its background, so those are set too.
   */
  public void setColors(int normal, int pressed) {
    try {
      Class<?> menu = com.getbase.floatingactionbutton.FloatingActionsMenu.class;
      Field colorNormal = menu.getDeclaredField("mAddButtonColorNormal");
      Field colorPressed = menu.getDeclaredField("mAddButtonColorPressed");
      colorNormal.setAccessible(true);
      colorPressed.setAccessible(true);
      colorNormal.setInt(this, normal);
      colorPressed.setInt(this, pressed);
    } catch (Exception e) {
      Log.w("FloatingActionsMenu", "the library's color fields are gone", e);
    }
    com.getbase.floatingactionbutton.FloatingActionButton button =
        (com.getbase.floatingactionbutton.FloatingActionButton)
            findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button);
    button.setColorNormal(normal);
    button.setColorPressed(pressed);
  }
}
