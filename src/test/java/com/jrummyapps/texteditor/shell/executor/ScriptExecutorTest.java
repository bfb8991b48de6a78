/*
 * Drives ScriptExecutorActivity and its ScriptExecutorFragment the way a user would, running real
 * scripts in sh. It checks the shown output, the menu state, parameters, the shortcut, the
 * hand-off to the editor and error handling. open writes the script to a temporary file, starts
 * the activity with either the executor's action and a path extra or a view intent, and waits for
 * the fragment. run taps the run button and waits until the script ends. until pumps the
 * Robolectric main looper while the real process works on other threads, and close takes the
 * activity through pause, stop and destroy after each test.
 */
package com.jrummyapps.texteditor.shell.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.widget.TwoDScrollView;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.activities.TextEditorActivity;
import com.jrummyapps.texteditor.io.FileSaveTask;
import com.jrummyapps.texteditor.shell.activities.ScriptExecutorActivity;
import com.jrummyapps.texteditor.shell.params.EditParamsDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The script executor, started as a user does, running real scripts in sh. */
@RunWith(RobolectricTestRunner.class)
public class ScriptExecutorTest {

  /**
   * The script prints its argument count and second argument, sleeps so the lines arrive apart,
   * and writes a line with angle brackets and an ampersand to stderr. It then prints green text
   * with ANSI colour codes and exits with 3.
   */
  static final String SCRIPT = "echo \"one $# [$2]\"\nsleep 0.3\necho 'two <stdin> & co' >&2\nsleep 0.3\n"
      + "printf '\\033[1;32mgreen\\033[0m\\n'\nexit 3\n";

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private ActivityController<ScriptExecutorActivity> controller;
  ScriptExecutorFragment fragment;
  File script;

  @After
  public void close() {
    if (controller != null) {
      // Ending the activity's lifecycle keeps state from one test out of the next.
      controller.pause().stop().destroy();
    }
  }

  /** Starts the screen with the shortcut's intent and waits until the script is loaded. */
  ScriptExecutorFragment open(String text) throws Exception {
    return open(text, false);
  }

  ScriptExecutorFragment open(String text, boolean view) throws Exception {
    script = tmp.newFile("my script.sh");
    Files.write(script.toPath(), text.getBytes(StandardCharsets.UTF_8));
    // The view form stands for a file opened from elsewhere; the other form matches the intent
    // that a home-screen shortcut sends.
    Intent intent = view
        ? new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(script), "application/x-sh")
        : new Intent("com.jrummyapps.action.SCRIPT_EXECUTOR").putExtra("path", script.getAbsolutePath());
    controller = Robolectric.buildActivity(ScriptExecutorActivity.class, intent).setup();
    until(() -> {
      // The fragment is added through a transaction, so pending transactions are run before each
      // lookup.
      controller.get().getFragmentManager().executePendingTransactions();
      return controller.get().getFragmentManager().findFragmentById(android.R.id.content) instanceof ScriptExecutorFragment;
    });
    fragment = (ScriptExecutorFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
    return fragment;
  }

  /** Taps run, lets the reveal end, and waits until the script has ended and its output is drawn. */
  void run() {
    fragment.findView(ViewIds.fab).performClick();
    // One second of simulated time lets the reveal animation end before the wait for the process
    // begins.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    until(() -> !fragment.running);
    // Output updates can be posted with a delay, so another 100 ms of simulated time lets the last
    // lines be drawn.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** The options menu as the fragment builds and updates it. */
  Menu menu() {
    // A fresh menu that is created and then prepared reflects the fragment's current state, as the
    // toolbar would after an invalidate.
    Menu menu = new MenuBuilder(controller.get());
    fragment.onCreateOptionsMenu(menu, controller.get().getMenuInflater());
    fragment.onPrepareOptionsMenu(menu);
    return menu;
  }

  String output() {
    return ((TextView) fragment.findView(ViewIds.output)).getText().toString();
  }

  static void until(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      // the clock moves on too, so delayed output updates run
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (condition.getAsBoolean()) {
        return;
      }
      // The 10-second limit is measured on the wall clock, since the script runs in real time.
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      try {
        // The real sleep gives the process and its reader threads time to produce output between
        // looper idles.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  @Test
  public void runShowsEachLineInOrderWithStderrInRedThenOffersCopyAndRunAgain() throws Exception {
    open(SCRIPT);
    run();
    // "no parameters" is only a label: the script gets no arguments
    assertEquals("one 0 []\ntwo <stdin> & co\ngreen\n", output());
    Spanned text = (Spanned) ((TextView) fragment.findView(ViewIds.output)).getText();
    int start = output().indexOf("two");
    ForegroundColorSpan[] red = text.getSpans(start, start + 3, ForegroundColorSpan.class);
    // OR-ing in a full alpha byte compares only the colour channels, whatever alpha the span uses.
    assertEquals(Color.RED, red[0].getForegroundColor() | 0xFF000000);
    int green = output().indexOf("green");
    assertEquals(Color.GREEN, text.getSpans(green, green + 5, ForegroundColorSpan.class)[0].getForegroundColor() | 0xFF000000);
    Menu menu = menu();
    assertTrue(menu.findItem(ViewIds.action_copy_output).isVisible());
    assertTrue(menu.findItem(ViewIds.action_run_again).isVisible());
    assertFalse(menu.findItem(ViewIds.action_stop).isVisible());
  }

  @Test
  public void stopEndsASleepingScript() throws Exception {
    File pid = new File(tmp.getRoot(), "pid");
    // The script writes its own process id to a file so that the test can later check in /proc
    // that the process has ended.
    open("echo $$ > '" + pid + "'\necho started\nsleep 30\necho finished\n");
    fragment.findView(ViewIds.fab).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    until(() -> output().contains("started"));
    menu().findItem(ViewIds.action_stop).getActionView().performClick();
    File proc = new File("/proc/" + new String(Files.readAllBytes(pid.toPath())).trim() + "/stat");
    // The process counts as ended when its stat entry is gone or the state field after the closing
    // parenthesis is Z.
    until(() -> !proc.exists() || readQuietly(proc).contains(") Z"));
    assertFalse(fragment.running);
    assertFalse(output().contains("finished"));
  }

  @Test
  public void parametersEnteredInTheDialogReachTheScript() throws Exception {
    open(SCRIPT);
    fragment.findView(ViewIds.params).performClick();
    controller.get().getFragmentManager().executePendingTransactions();
    EditParamsDialog dialog = (EditParamsDialog) controller.get().getFragmentManager().findFragmentByTag("EditParamsDialog");
    AlertDialog alert = (AlertDialog) dialog.getDialog();
    // The quoted text "a 'b c'" gives two arguments, so the script prints 2 and [b c].
    editText(alert.getWindow().getDecorView()).setText("a 'b c'");
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("a 'b c'", ((TextView) fragment.findView(ViewIds.params)).getText().toString());
    run();
    assertTrue(output(), output().startsWith("one 2 [b c]\n"));
  }

  @Test
  public void scrollLockStopsFollowingTheOutput() throws Exception {
    open("i=0; while [ $i -lt 300 ]; do echo line $i; i=$((i+1)); if [ $i = 150 ]; then sleep 1; fi; done\n");
    fragment.findView(ViewIds.fab).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    until(() -> output().contains("line 149"));
    TwoDScrollView terminal = fragment.findView(ViewIds.terminal);
    frames(terminal);
    int followed = terminal.getScrollY();
    // A positive offset shows that the terminal scrolled down after the output as it grew.
    assertTrue(followed > 0);
    fragment.onOptionsItemSelected(menu().findItem(ViewIds.action_scroll_lock));
    until(() -> !fragment.running);
    frames(terminal);
    assertTrue(output().contains("line 299"));
    // With scroll lock on, 150 more lines arrive but the scroll offset stays where it was.
    assertEquals(followed, terminal.getScrollY());
  }

  /** Lets the smooth scroll run as frames are drawn. */
  static void frames(View view) {
    // 100 frames of 16 ms give 1.6 s of simulated time for the smooth scroll to finish.
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      view.computeScroll();
    }
  }

  @Test
  public void copyOutputPutsTheShownTextOnTheClipboard() throws Exception {
    open(SCRIPT);
    run();
    fragment.onOptionsItemSelected(menu().findItem(ViewIds.action_copy_output));
    ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(output(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void runAgainClearsTheOutputAndShowsTheRunButton() throws Exception {
    open(SCRIPT);
    run();
    fragment.onOptionsItemSelected(menu().findItem(ViewIds.action_run_again));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("", output());
    // Run again clears and hides the terminal, bringing back the state from before the first run.
    assertEquals(View.GONE, fragment.findView(ViewIds.terminal).getVisibility());
    assertFalse(menu().findItem(ViewIds.action_run_again).isVisible());
    run();
    assertTrue(output().startsWith("one 0 []"));
  }

  @Test
  public void theRunAsRootSwitchIsHiddenWithoutRoot() throws Exception {
    open(SCRIPT);
    // Without root access in the test environment, the card holding the run-as-root switch is
    // hidden.
    assertEquals(View.GONE, fragment.findView(ViewIds.cardview_runasroot).getVisibility());
  }

  @Test
  public void addShortcutAsksTheLauncherForAShortcutThatReopensTheScript() throws Exception {
    open(SCRIPT);
    fragment.onOptionsItemSelected(menu().findItem(ViewIds.action_bookmark));
    List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    // The last broadcast is the one that the bookmark action sent.
    Intent install = broadcasts.get(broadcasts.size() - 1);
    assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
    assertEquals("my script.sh", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    // The shortcut carries the same action and path extra that open uses, so tapping it reopens
    // the script.
    assertEquals("com.jrummyapps.action.SCRIPT_EXECUTOR", shortcut.getAction());
    assertEquals(script.getAbsolutePath(), shortcut.getStringExtra("path"));
  }

  @Test
  public void thePaintButtonCyclesTheEditorColours() throws Exception {
    open(SCRIPT);
    Bundle before = new Bundle();
    fragment.onSaveInstanceState(before);
    fragment.findView(ViewIds.btn_paint).performClick();
    Bundle after = new Bundle();
    fragment.onSaveInstanceState(after);
    // The saved theme id differs after one tap, so the button switched to another colour scheme.
    assertFalse(before.getString("theme_id").equals(after.getString("theme_id")));
  }

  @Test
  public void theEditButtonOpensTheScriptInTheEditor() throws Exception {
    open(SCRIPT);
    fragment.findView(ViewIds.btn_edit).performClick();
    Intent intent = shadowOf(controller.get()).getNextStartedActivity();
    assertEquals(TextEditorActivity.class.getName(), intent.getComponent().getClassName());
    // The editor gets the script as the "file" extra, the same extra that OpenFileTest uses for
    // script runners.
    assertEquals(script.getAbsolutePath(), ((File) intent.getParcelableExtra("file")).getAbsolutePath());
  }

  @Test
  public void savingTheScriptInTheEditorReloadsIt() throws Exception {
    open(SCRIPT);
    // Saving the file from outside the fragment must make it reload the script into its code view.
    new FileSaveTask(new LocalFile(script.getAbsolutePath()), "echo saved\n", "UTF-8").execute();
    until(() -> "echo saved\n".equals(((TextView) fragment.findView(ViewIds.codeeditor)).getText().toString()));
  }

  @Test
  public void aViewIntentOnAScriptOpensIt() throws Exception {
    open(SCRIPT, true);
    assertEquals(SCRIPT, ((TextView) fragment.findView(ViewIds.codeeditor)).getText().toString());
    // The action bar subtitle shows the script's file name.
    assertEquals("my script.sh", controller.get().getSupportActionBar().getSubtitle().toString());
  }

  @Test
  public void aMissingOrUnreadableFileShowsAToastAndCloses() {
    Intent intent = new Intent("com.jrummyapps.action.SCRIPT_EXECUTOR").putExtra("path", "/no/such/script.sh");
    controller = Robolectric.buildActivity(ScriptExecutorActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    // A path that does not exist is reported at once, and the activity finishes.
    assertEquals("file does not exist", ShadowToast.getTextOfLatestToast());
    assertTrue(controller.get().isFinishing());

    // a folder is there, but reading it fails
    intent.putExtra("path", tmp.getRoot().getPath());
    controller = Robolectric.buildActivity(ScriptExecutorActivity.class, intent).setup();
    // Reading a folder fails in the background, so the test waits for the activity to finish
    // before it reads the toast.
    until(() -> controller.get().isFinishing());
    assertEquals(controller.get().getString(TextEditorStringIds.error_opening_document), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aStoragePermissionRequestEndedWithoutAnAnswerOffersTheSettings() throws Exception {
    open(SCRIPT);
    // Request code 87 with empty permission and result arrays stands for a request that ended
    // without an answer.
    controller.get().onRequestPermissionsResult(87, new String[0], new int[0]);
    shadowOf(Looper.getMainLooper()).idle();
    ArrayList<View> actions = new ArrayList<>();
    controller.get().getWindow().getDecorView()
        .findViewsWithText(actions, controller.get().getString(TextEditorStringIds.settings), View.FIND_VIEWS_WITH_TEXT);
    // Exactly one view shows the settings text, which is the way offered to change the permission.
    assertEquals(1, actions.size());
  }

  static EditText editText(View view) {
    if (view instanceof EditText) {
      return (EditText) view;
    }
    // The search is depth-first: children are searched in order and the first EditText found in
    // any subtree wins, with null when there is none.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      EditText found = editText(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  static String readQuietly(File file) {
    try {
      return new String(Files.readAllBytes(file.toPath()));
    } catch (Exception e) {
      // Any read error, such as the stat file vanishing as the process exits, gives an empty
      // string, so the until condition keeps polling.
      return "";
    }
  }
}
