package com.jrummyapps.texteditor.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.jrummyapps.texteditor.ViewIds;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the editor as a user does and waits for the background loads. */
final class Editor {

  static TextEditorActivity open(File file) {
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        .setClass(RuntimeEnvironment.getApplication(), TextEditorActivity.class);
    return start(view);
  }

  static TextEditorActivity start(Intent intent) {
    return Robolectric.buildActivity(TextEditorActivity.class, intent).setup().get();
  }

  static Fragment content(TextEditorActivity activity) {
    return activity.getFragmentManager().findFragmentById(ViewIds.content_frame);
  }

  /** Runs the main looper until the content fragment is of the given type (AsyncTasks run on threads). */
  static <T extends Fragment> T await(TextEditorActivity activity, Class<T> type) {
    long end = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      activity.getFragmentManager().executePendingTransactions();
      Fragment fragment = content(activity);
      if (type.isInstance(fragment) && fragment.getView() != null) {
        return type.cast(fragment);
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    throw new AssertionError("expected " + type.getSimpleName() + " but was " + content(activity));
  }

  /** Runs what is queued on the main looper. */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds. */
  static void until(java.util.function.BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    idle();
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private Editor() {
  }
}
