package com.jrummyapps.android.widget.fab;

import android.content.Context;
import android.util.AttributeSet;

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
   * Colors the button that expands the menu.
   */
  public void setColors(int normal, int pressed) {
    com.getbase.floatingactionbutton.FloatingActionButton button =
        (com.getbase.floatingactionbutton.FloatingActionButton)
            findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button);
    button.setColorNormal(normal);
    button.setColorPressed(pressed);
  }
}
