package com.jrummyapps.android.widget.fab;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

/**
 * Hears a {@link com.jrummyapps.android.widget.fab.FloatingActionsMenu} expand and collapse.
 */
public interface OnFloatingActionsMenuUpdateListener
    extends FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
}
