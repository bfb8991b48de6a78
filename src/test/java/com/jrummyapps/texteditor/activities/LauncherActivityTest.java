/*
 * Checks, under Robolectric, that the app's launch intent starts LauncherActivity and that its
 * first screen is the empty editor with its toolbar, floating action menu and navigation drawer.
 * One test walks the screen in order. It builds and shows the activity and drains the main looper
 * so posted fragment work runs. Then it opens the action menu and closes it with Back, and finally
 * toggles the drawer and steps its animation by hand before reading the drawer's menu.
 */
package com.jrummyapps.texteditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;

import com.jrummyapps.android.shapes.TextDrawable;
import com.jrummyapps.android.widget.fab.FloatingActionsMenu;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.callback.EmptyEditorFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

  @Test public void theLauncherOpensTheEditorsEmptyScreen() {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The package manager resolves the launcher entry from the manifest; if another activity held
    // that role, the class name here would differ.
    assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

    LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().visible().get();
    // Fragment transactions and other posted work run only when the paused main looper is idled,
    // so the fragment lookup below depends on this call.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.getFragmentManager().findFragmentById(ViewIds.content_frame)
        instanceof EmptyEditorFragment);
    Toolbar toolbar = (Toolbar) activity.findViewById(ViewIds.toolbar);
    assertTrue(toolbar.getNavigationIcon() instanceof TextDrawable);

    // the floating action menu opens, and Back closes it before it leaves the editor
    FloatingActionsMenu menu = (FloatingActionsMenu) activity.findViewById(ViewIds.fam);
    menu.expand();
    assertTrue(menu.isExpanded());
    // Back is taken by the open menu first, so the activity must not start finishing here.
    activity.onBackPressed();
    assertFalse(menu.isExpanded());
    assertFalse(activity.isFinishing());

    // the burger opens the drawer with open document, recent files and settings
    activity.toggleDrawer();
    DrawerLayout drawer = (DrawerLayout) activity.findViewById(ViewIds.drawer_layout);
    // 30 frames of 16 ms give about 480 ms of simulated time, enough for the drawer to settle
    // fully open.
    for (int frame = 0; frame < 30; frame++) {
      // Robolectric draws no frames: run the drawer's settle step once per frame by hand
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      drawer.computeScroll();
    }
    assertTrue(drawer.isDrawerOpen(Gravity.START));
    Menu items = ((NavigationView) activity.findViewById(ViewIds.navigation_drawer)).getMenu();
    assertNotNull(items.findItem(ViewIds.action_open_document));
    assertNotNull(items.findItem(ViewIds.item_recent_files));
    assertNotNull(items.findItem(ViewIds.action_settings));
  }
}
