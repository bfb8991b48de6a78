/*
 * Shows a shell script in a themed code editor and runs it with sh, optionally as root, streaming
 * its output into a terminal panel. Each run is tagged with runId, and bus events for shell output
 * and results are accepted only when their commandId matches it, so replacing runId detaches a
 * cancelled run. Output text is escaped, its colour codes are turned into font tags, and it is
 * appended to the output HTML string, which OutputUpdateRunnable renders in batches. The running
 * and outputVisible flags decide which menu items show, and the state is saved and restored across
 * recreation.
 */
package com.jrummyapps.texteditor.shell.executor;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.jrummyapps.android.animation.Animations;
import com.jrummyapps.android.base.BaseFragment;
import com.jrummyapps.android.codeeditor.widget.CodeEditText;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileicons.FileIconManager;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.shell.tools.ShellFileOps;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.util.ImageUtils;
import com.jrummyapps.android.widget.TwoDScrollView;
import com.jrummyapps.texteditor.EditorIds;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.io.EditorPreferences;
import com.jrummyapps.texteditor.io.FileSaveTask;
import com.jrummyapps.texteditor.shell.activities.ScriptExecutorActivity;
import com.jrummyapps.texteditor.shell.command.ProcessOutputEvent;
import com.jrummyapps.texteditor.shell.command.ShellResult;
import com.jrummyapps.texteditor.shell.command.ShellRunner;
import com.jrummyapps.texteditor.shell.params.ParamsListener;
import com.jrummyapps.texteditor.themes.EditorTheme;
import com.jrummyapps.texteditor.themes.EditorThemes;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScriptExecutorFragment extends BaseFragment implements ParamsListener {

  /**
   * Matches a colour sequence after ESC has been stripped, such as [1;31m: one digit (1 means
   * bold), a semicolon, then the colour number and m.
   */
  private static final Pattern colorPattern = Pattern.compile("\\[\\d;(\\d*)m");
  /**
   * Matches the reset sequence [0m that closes a colour span.
   */
  private static final Pattern resetPattern = Pattern.compile("\\[0m");

  /**
   * Script being shown and run; it is set from the arguments or from saved state in onInitialize.
   */
  LocalFile file;

  private String content;
  private String themeId;
  /**
   * HTML built from escaped output lines joined by <br>; it is reset to empty at the start of each
   * run.
   */
  String output;
  String params;
  /**
   * Tag for the current run, a random value from 0 to Integer.MAX_VALUE minus one; events carrying
   * any other commandId are ignored.
   */
  int runId;

  /**
   * True while a delayed render is queued, so a burst of events posts only one
   * OutputUpdateRunnable.
   */
  boolean outputUpdatePending;
  boolean outputVisible;
  /**
   * When set, new output no longer scrolls the terminal to the bottom.
   */
  private boolean scrollLock;
  boolean running;

  /**
   * Runner of the current script; null once a result for this run arrives or the run is stopped.
   */
  ShellRunner process;

  /**
   * Passes the file and the script text through the arguments, which onInitialize reads on first
   * creation.
   */
  public static ScriptExecutorFragment newInstance(LocalFile file, String content) {
    ScriptExecutorFragment fragment = new ScriptExecutorFragment();
    Bundle args = new Bundle();
    args.putParcelable("file", file);
    args.putString("content", content);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Registration lets the onEvent handlers below receive shell and save events until onDestroy
    // unregisters them.
    BusRegistrar.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    BusRegistrar.unregister(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.editor__shell_script, container, false);
  }

  @Override
  public void onViewCreated(View view, final Bundle savedInstanceState) {
    ImageButton imageButton = findView(ViewIds.btn_paint);
    ImageButton imageButton2 = findView(ViewIds.btn_edit);

    imageButton.setColorFilter(ThemeColors.getIconColor(), PorterDuff.Mode.SRC_IN);
    imageButton2.setColorFilter(ThemeColors.getIconColor(), PorterDuff.Mode.SRC_IN);
    // On API 23 and newer, the labels, params, output and root switch get the theme's primary text
    // colour.
    if (Build.VERSION.SDK_INT >= 23) {
      ((TextView)findView(ViewIds.title)).setTextColor(ThemeColors.getTextColorPrimary(getActivity()));
      ((TextView)findView(ViewIds.params_title)).setTextColor(ThemeColors.getTextColorPrimary(getActivity()));
      ((TextView)findView(ViewIds.params)).setTextColor(ThemeColors.getTextColorPrimary(getActivity()));
      ((TextView)findView(ViewIds.output)).setTextColor(ThemeColors.getTextColorPrimary(getActivity()));
      ((Switch)findView(ViewIds.switch_run_as_root)).setTextColor(ThemeColors.getTextColorPrimary(getActivity()));
    }

    // State is restored or initialised first, because the params and content calls below read
    // those fields.
    onInitialize(savedInstanceState);
    onParamsEntered(this.params);
    setContent(this.content);

    // The run-as-root card shows only when su is reported as available.
    findView(ViewIds.cardview_runasroot).setVisibility(ShellFileOps.isSuAvailable() ? View.VISIBLE : View.GONE);

    imageButton.setOnClickListener(new CycleThemeClickListener(this));
    imageButton2.setOnClickListener(new OpenFileClickListener(this));
    findView(ViewIds.params).setOnClickListener(new ParamsClickListener(this));
    findView(ViewIds.fab).setOnClickListener(new RunClickListener(this));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("file", file);
    outState.putString("content", content);
    outState.putString("params", params);
    outState.putString("theme_id", themeId);
    // These keys must match the ones read in onInitialize; runId is stored under "code".
    outState.putInt("code", runId);
    // running is saved together with runId, so events carrying the same commandId are still
    // accepted after recreation.
    outState.putBoolean("is_running", running);
    outState.putBoolean("scroll_lock", scrollLock);
    outState.putBoolean("output_view", outputVisible);
    outState.putString("output", output);
  }

  @Override
  public void onInitialize(Bundle savedInstanceState) {
    super.onInitialize(savedInstanceState);
    CodeEditText codeEditText = findView(ViewIds.codeeditor);
    EditorTheme theme = null;
    if (savedInstanceState != null) {
      this.file = savedInstanceState.getParcelable("file");
      this.content = savedInstanceState.getString("content");
      this.params = savedInstanceState.getString("params");
      this.themeId = savedInstanceState.getString("theme_id");
      this.runId = savedInstanceState.getInt("code");
      this.running = savedInstanceState.getBoolean("is_running");
      this.scrollLock = savedInstanceState.getBoolean("scroll_lock");
      this.outputVisible = savedInstanceState.getBoolean("output_view");
      this.output = savedInstanceState.getString("output");

      // Finds the saved theme by its key; if none matches, theme stays null and no theme is
      // applied below.
      for (EditorTheme editorTheme : EditorThemes.themes) {
        if (TextUtils.equals(editorTheme.getKey(), this.themeId)) {
          theme = editorTheme;
          break;
        }
      }
      // If the terminal was open, it is shown again at once, without animation, and filled from
      // the saved HTML.
      if (outputVisible) {
        FloatingActionButton fab = findView(ViewIds.fab);
        fab.hide();
        findView(ViewIds.terminal).setVisibility(View.VISIBLE);
        ((TextView)findView(ViewIds.output)).setText(Html.fromHtml(this.output));
      }
    } else {
      this.file = getArguments().getParcelable("file");
      this.content = getArguments().getString("content");
      // On first creation the fragment takes the preferred editor theme and a fresh random runId.
      theme = EditorPreferences.getInstance().getColorTheme();
      this.themeId = theme.getKey();
      this.runId = new Random().nextInt(Integer.MAX_VALUE);
    }
    // The editor view may be absent, and theme is null when a saved key matched nothing.
    if (codeEditText != null && theme != null) {
      codeEditText.setColorTheme(theme.createTheme(getActivity()));
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(EditorIds.editor__script_executor, menu);
    ThemeColors.tintMenu(menu).forceIcons().apply(getActivity());
    // Same rules as onPrepareOptionsMenu: while running, stop, progress and scroll lock show;
    // afterwards, copy and run-again show only if the terminal is open.
    menu.findItem(ViewIds.action_stop).setVisible(running);
    menu.findItem(ViewIds.menu_item_progress).setVisible(running);
    menu.findItem(ViewIds.action_scroll_lock).setVisible(running);
    menu.findItem(ViewIds.action_copy_output).setVisible(!running && outputVisible);
    menu.findItem(ViewIds.action_run_again).setVisible(!running && outputVisible);
    // Stop uses an action view, so a tap on it goes to StopClickListener rather than to
    // onOptionsItemSelected.
    menu.findItem(ViewIds.action_stop).getActionView().setOnClickListener(new StopClickListener(this));
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    menu.findItem(ViewIds.action_stop).setVisible(running);
    menu.findItem(ViewIds.menu_item_progress).setVisible(running);
    menu.findItem(ViewIds.action_scroll_lock).setVisible(running);
    menu.findItem(ViewIds.action_copy_output).setVisible(!running && outputVisible);
    menu.findItem(ViewIds.action_run_again).setVisible(!running && outputVisible);
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == ViewIds.action_bookmark) {
      // Builds a home screen shortcut. The inner intent reopens this script in
      // ScriptExecutorActivity by path and file URI, and the launcher's install broadcast carries
      // it with the file name and an icon bitmap.
      Drawable icon = FileIconManager.getInstance().getIconProvider().getIcon(this.file);
      Intent shortcutIntent = new Intent(getActivity(), ScriptExecutorActivity.class);
      shortcutIntent.putExtra("path", this.file.getAbsolutePath());
      shortcutIntent.setData(Uri.fromFile(this.file));
      shortcutIntent.setAction("com.jrummyapps.action.SCRIPT_EXECUTOR");
      Intent shareIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
      shareIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
      shareIntent.putExtra("android.intent.extra.shortcut.NAME", this.file.name);
      shareIntent.putExtra("android.intent.extra.shortcut.ICON", ImageUtils.toBitmap(icon));
      getActivity().sendBroadcast(shareIntent);
      Snackbar snackbar = Snackbar.make(
          (CoordinatorLayout) findView(ViewIds.coordinator_layout),
          TextEditorStringIds.created_shortcut_message,
          Snackbar.LENGTH_LONG);
      ((TextView)snackbar.getView().findViewById(ViewIds.snackbar_text)).setTextColor(-1);
      snackbar.show();
    } else if (itemId == ViewIds.action_run_again) {
      final View terminal = findView(ViewIds.terminal);
      final FloatingActionButton fab = findView(ViewIds.fab);
      ((TextView)findView(ViewIds.output)).setText("");
      this.outputVisible = false;
      this.output = "";
      fab.show();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        int fabBottomMargin = ((ViewGroup.MarginLayoutParams)fab.getLayoutParams()).bottomMargin;
        int fabRightMargin = ((ViewGroup.MarginLayoutParams)fab.getLayoutParams()).rightMargin;
        int fabBottom = terminal.getTop() + terminal.getBottom() - fabBottomMargin - DisplayUtils.dpToPx(28);
        int fabRight = terminal.getLeft() + terminal.getRight() - fabRightMargin - DisplayUtils.dpToPx(28);
        Animator anim = ViewAnimationUtils.createCircularReveal(terminal, fabRight, fabBottom,
            Math.max(terminal.getWidth(), terminal.getHeight()), 0);
        anim.setDuration(500);
        anim.addListener(new HideTerminalAnimatorListener(this));
        anim.start();
      } else {
        Animations.FADE_OUT.builder().withListener(new HideTerminalFadeListener(this)).playOn(terminal);
      }
    } else if (itemId == ViewIds.action_copy_output) {
      // Copies the rendered text, so the font tags and <br> markup held in the output field are
      // not included.
      String output = ((TextView)findView(ViewIds.output)).getText().toString();
      ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("output", output);
      clipboard.setPrimaryClip(clip);
      Snackbar snackbar2 = Snackbar.make((CoordinatorLayout) findView(ViewIds.coordinator_layout), TextEditorStringIds.copied_to_clipboard, Snackbar.LENGTH_LONG);
      ((TextView)snackbar2.getView().findViewById(ViewIds.snackbar_text)).setTextColor(-1);
      snackbar2.show();
    } else if (itemId == ViewIds.action_scroll_lock) {
      // Toggling affects only later scrolls, because scrollOutputToBottom checks the flag each
      // time.
      scrollLock = !scrollLock;
      item.setChecked(scrollLock);
    } else {
      // Items not handled here go to the superclass; handled ones return true.
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onParamsEntered(String text) {
    TextView textView = findView(ViewIds.params);
    params = text;
    // Null or empty text shows the no-parameters placeholder, while params keeps the given value
    // for runScript to append.
    if (TextUtils.isEmpty(params)) {
      textView.setText(TextEditorStringIds.no_parameters);
    } else {
      textView.setText(params);
    }
  }

  public void setContent(String content) {
    // The text is stored even when the editor view is not present yet, so the later call in
    // onViewCreated still shows it.
    this.content = content;
    CodeEditText codeEditText = findView(ViewIds.codeeditor);
    if (codeEditText != null) {
      codeEditText.setText(this.content);
    }
  }

  /**
   * Replaces ANSI color escape sequences in shell output with HTML font tags.
   */
  private static String ansiToHtml(String output) {
    Matcher colorMatcher = colorPattern.matcher(output);
    Matcher resetMatcher = resetPattern.matcher(output);
    String ansi = output;
    // The two matchers advance in step, pairing the nth colour sequence with the nth reset, and
    // the loop stops when either runs out. Each replace swaps every copy of that text, so a
    // repeated sequence is converted on its first pairing.
    while (colorMatcher.find() && resetMatcher.find()) {
      String colorStr = output.substring(colorMatcher.start(), colorMatcher.end());
      String resetStr = output.substring(resetMatcher.start(), resetMatcher.end());
      String color;
      boolean bold = colorStr.startsWith("[1;");
      // For [1;31m the split gives [1 and 31m, so bold is true and the colour is red; [0;31m gives
      // maroon instead.
      String foregroundId = colorStr.split(";")[1];
      switch (foregroundId) {
        case "0m":
          color = "black";
          break;
        case "30m":
          color = bold ? "gray" : "black";
          break;
        case "31m":
          color = bold ? "red" : "maroon";
          break;
        case "32m":
          color = bold ? "lime" : "green";
          break;
        case "33m":
          color = bold ? "yellow" : "olive";
          break;
        case "34m":
          color = bold ? "blue" : "navy";
          break;
        case "35m":
          color = bold ? "fuchsia" : "purple";
          break;
        case "36m":
          color = bold ? "cyan" : "teal";
          break;
        case "37m":
          color = bold ? "white" : "silver";
          break;
        // Codes not listed here, such as 40m, leave both the sequence and its paired reset
        // unchanged.
        default:
          continue;
      }
      // Replacements are made on ansi while matching runs over the unchanged output, so the
      // matcher positions stay valid.
      ansi = ansi.replace(colorStr, "<font color='" + color + "'>").replace(resetStr, "</font>");
    }
    return ansi;
  }

  final void cycleColorTheme() {
    // Stays 0 when the key is not found, so an unknown theme cycles to the first one.
    int index = 0;
    for (int i = 0; i < EditorThemes.themes.size(); i++) {
      if (EditorThemes.themes.get(i).getKey().equals(this.themeId)) {
        index = i + 1;
      }
    }
    // Wraps past the last theme: with 3 themes and the current one at index 2, index becomes 3 and
    // then 0.
    if (index == EditorThemes.themes.size()) {
      index = 0;
    }
    EditorTheme theme = EditorThemes.themes.get(index);
    ((CodeEditText)findView(ViewIds.codeeditor)).setColorTheme(theme.createTheme(getActivity()));
    // The new key is kept so it is saved in onSaveInstanceState and the next cycle starts from it.
    this.themeId = theme.getKey();
  }

  public void onEvent(ShellResult shellResult) {
    // Ends the run only for the current runId; a result from a cancelled run, whose id has been
    // replaced, is dropped.
    if (shellResult.commandId == runId) {
      running = false;
      process = null;
      getActivity().invalidateOptionsMenu();
    }
  }

  public void onEvent(ProcessOutputEvent event) {
    // Events without text, or from other runs, are ignored.
    if (event.commandId == runId && event.text != null) {
      // The text is escaped so that script output is not read as markup; ESC bytes are dropped,
      // and the colour sequences they started hold no HTML characters.
      String ansi = ansiToHtml(TextUtils.htmlEncode(event.text.replace("\u001B", "")));
      if (event.error) {
        // Error-stream lines are wrapped in red as a whole, around any colour spans inside them.
        ansi = "<font color='red'>" + ansi + "</font>";
      }
      // Each event becomes one line of the HTML.
      output += ansi + "<br>";
      // Rendering is deferred so that many lines share one TextView update.
      scheduleOutputUpdate();
    }
  }

  public void onEvent(FileSaveTask fileSavedEvent) {
    // Keeps the shown script in step when this same file is saved.
    if (fileSavedEvent.file.equals(this.file)) {
      setContent(fileSavedEvent.content);
    }
  }

  final void runScript() {
    // The root switch is read when the run starts, which is after the reveal ends.
    boolean runAsRoot = ((Switch)findView(ViewIds.switch_run_as_root)).isChecked();
    StringBuilder cmd = new StringBuilder();
    // Only the path is quoted; params are appended raw so the shell splits them, so params of -v 2
    // become two arguments after the quoted path.
    cmd.append("sh ").append(ShellFileOps.quote(file.getAbsolutePath()));
    if (!TextUtils.isEmpty(params)) {
      cmd.append(' ').append(params);
    }
    // The runner is tagged with runId so its events can be matched, and it runs on its own thread
    // instead of the UI thread.
    process = ShellRunner.create(runAsRoot, runId, cmd.toString());
    new Thread(process).start();
  }

  private void scheduleOutputUpdate() {
    if (!this.outputUpdatePending) {
      this.outputUpdatePending = true;
      final TextView v = findView(ViewIds.output);
      if (v != null) {
        // The 25 ms delay lets all output that arrives within that window be shown by one render.
        v.postDelayed(new OutputUpdateRunnable(this, v), 25);
      }
    }
  }

  final void scrollOutputToBottom() {
    final TwoDScrollView v = findView(ViewIds.terminal);
    // Skipped while scroll lock is on; posting defers the scroll to a later pass on the UI thread.
    if (!this.scrollLock && v != null) {
      v.post(new ScrollOutputRunnable(this, v));
    }
  }
}
