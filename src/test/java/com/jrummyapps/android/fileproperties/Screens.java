/*
 * Test helpers shared by the screen tests. open starts FilePropertiesActivity with the same action
 * and File extra its callers use, and the read helpers find a fragment page, a table row or a text
 * view's text. idle and await drive Robolectric's main looper, where background tasks deliver
 * their results. So callers open a screen, await a condition and then read views. tick sets the
 * permission check boxes from a symbolic mode string by clicking them, so the page's own listeners
 * run.
 */
package com.jrummyapps.android.fileproperties;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jrummyapps.android.fileproperties.activities.FilePropertiesActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Opens the file-properties screen as its callers do, and reads what it shows. */
public final class Screens {

  public static FilePropertiesActivity open(File file) {
    // The file is passed as a Serializable File extra. idle() afterwards lets work posted during
    // setup run before the caller reads any views.
    Intent intent = new Intent("com.jrummyapps.intent.FILE_PROPERTIES").putExtra("file", file);
    FilePropertiesActivity activity = Robolectric.buildActivity(FilePropertiesActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  public static void idle() {
    // Advances the main looper's clock by 50 ms and runs everything that falls due by then.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  /** Runs the main looper until the condition holds (background tasks post their results there). */
  public static void await(BooleanSupplier done) throws InterruptedException {
    // Runs at most 600 rounds, each of 50 ms of looper time plus 10 ms of real sleep. The sleep
    // gives background threads real time to finish. The final check fails with "timed out" if the
    // condition still does not hold.
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
      idle();
      Thread.sleep(10);
    }
    assertTrue("timed out", done.getAsBoolean());
  }

  public static <T extends Fragment> T page(FilePropertiesActivity activity, Class<T> type) {
    // Returns the first support fragment of the given type. If none exists, the AssertionError
    // names the missing type.
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) return type.cast(fragment);
    }
    throw new AssertionError("no page " + type.getSimpleName());
  }

  /** The value in the row of a label/value table, or null. */
  public static String row(TableLayout table, String label) {
    // Each row must be a ViewGroup whose first two children are TextViews, label then value, and
    // the first matching label wins.
    for (int i = 0; i < table.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) table.getChildAt(i);
      if (label.equals(((TextView) row.getChildAt(0)).getText().toString())) {
        return ((TextView) row.getChildAt(1)).getText().toString();
      }
    }
    return null;
  }

  /**
   * Rows are owner, group and others, and columns are read, write, execute and special, matching
   * the order of the triples in a mode string.
   */
  private static final int[][] BOXES = {
      {FilePropertiesViewIds.permissions_owner_read, FilePropertiesViewIds.permissions_owner_write,
          FilePropertiesViewIds.permissions_owner_execute, FilePropertiesViewIds.permissions_owner_special},
      {FilePropertiesViewIds.permissions_group_read, FilePropertiesViewIds.permissions_group_write,
          FilePropertiesViewIds.permissions_group_execute, FilePropertiesViewIds.permissions_group_special},
      {FilePropertiesViewIds.permissions_others_read, FilePropertiesViewIds.permissions_others_write,
          FilePropertiesViewIds.permissions_others_execute, FilePropertiesViewIds.permissions_others_special}};

  /** Ticks the permission page's twelve boxes as a user would to get the mode, e.g. "rwsr-x--T". */
  public static void tick(View page, String mode) {
    for (int who = 0; who < 3; who++) {
      // For example, in "rwsr-x--T" the owner triple is r, w, s.
      char r = mode.charAt(who * 3);
      char w = mode.charAt(who * 3 + 1);
      char x = mode.charAt(who * 3 + 2);
      tick(page, BOXES[who][0], r == 'r');
      tick(page, BOXES[who][1], w == 'w');
      // Lowercase s and t carry the execute bit, while uppercase S and T do not. All four tick the
      // special box.
      tick(page, BOXES[who][2], x == 'x' || x == 's' || x == 't');
      tick(page, BOXES[who][3], "sStT".indexOf(x) != -1);
    }
  }

  private static void tick(View page, int id, boolean checked) {
    CheckBox box = page.findViewById(id);
    // A box is clicked only when its state differs, so a box that is already right is not toggled,
    // and the click runs the box's listeners.
    if (box.isChecked() != checked) box.performClick();
  }

  public static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private Screens() {
  }
}
