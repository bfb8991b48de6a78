/*
 * Holds the editing state shared by the concrete editor fragments: the file, the text last loaded
 * or saved, its encoding, whether a load is running and whether the title shows unsaved changes.
 * It registers with the event bus in onCreate and handles bus events. A FileMessage for the
 * current file marks it as reading, and a LoadResult fills content and encoding and hands the text
 * to the subclass through setContent. A FileSaveTask result either updates content and the title
 * or reports failure. Subclasses supply getContent and setContent, and comparing the two texts is
 * how unsaved changes are detected.
 */
package com.jrummyapps.texteditor.callback;

import android.app.ActionBar;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.base.BaseFragment;
import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.BaseRules;
import com.jrummyapps.android.directorypicker.dialog.DirectoryPickerFragment;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.text.SpannedTextBuilder;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.toast.ToastUtils;
import com.jrummyapps.android.util.KeyboardUtils;
import com.jrummyapps.android.widget.cpb.CircularProgressBar;
import com.jrummyapps.texteditor.EditorIds;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.activities.RecentFilesChangedEvent;
import com.jrummyapps.texteditor.dialogs.SaveAsDialog;
import com.jrummyapps.texteditor.dialogs.SaveChangesDialog;
import com.jrummyapps.texteditor.io.EditorPreferences;
import com.jrummyapps.texteditor.io.FileMessage;
import com.jrummyapps.texteditor.io.FileSaveTask;
import com.jrummyapps.texteditor.io.FontList;
import com.jrummyapps.texteditor.io.LoadResult;
import com.jrummyapps.texteditor.io.ProgressUpdate;
import com.jrummyapps.texteditor.io.ThemeItem;
import com.jrummyapps.texteditor.listeners.EditorCallbacks;
import com.jrummyapps.texteditor.listeners.FileCallbacks;
import com.jrummyapps.texteditor.themes.EditorTheme;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

public abstract class AbstractEditorFragment extends BaseFragment
    implements SearchView.OnQueryTextListener, EditorCallbacks, FileCallbacks {

  /**
   * Name of the platform's default charset, used by subclasses when no encoding is known.
   */
  static final String DEFAULT_ENCODING = Charset.defaultCharset().name();
  /**
   * Loaded once for the class; each font's index here becomes its menu item id in the typeface
   * submenu, so the list order must match between building the menu and handling a selection.
   */
  static final List<ThemeItem> FONTS = FontList.getFonts();

  protected final EditorPreferences settings = EditorPreferences.getInstance();
  /**
   * Posted with a delay by subclasses when a load starts, and removed in onDestroy so it cannot
   * run after the fragment is destroyed.
   */
  protected final Runnable showProgressRunnable = new ProgressShowRunnable(this);

  /**
   * Looked up in onViewCreated after onInitialize, so it is null before that.
   */
  protected CircularProgressBar progressBar;

  protected LocalFile file;
  /**
   * Text as last loaded or saved; hasUnsavedChanges compares it with the editor's live text, so it
   * is the baseline for the unsaved marker.
   */
  protected String content;
  /**
   * True from the FileMessage for this file until its LoadResult arrives; while true no unsaved
   * changes are reported and the delayed progress runnable shows the spinner.
   */
  protected boolean reading;
  protected String encoding;
  /**
   * Whether the title currently shows the '*' marker; only updateTitle sets it.
   */
  protected boolean changes;
  /**
   * Switches onCreateOptionsMenu between the find menu and the main editor menu.
   */
  protected boolean searching;

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    setHasOptionsMenu(true);
    // Paired with unregister in onDestroy; while registered, the onEvent methods receive bus
    // events.
    BusRegistrar.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    BusRegistrar.unregister(this);
    App.getHandler().removeCallbacks(showProgressRunnable);
  }

  @Override
  public void onViewCreated(View view, Bundle savedState) {
    super.onViewCreated(view, savedState);
    // Restores saved fields before the progress bar is looked up, so subclass code running after
    // super.onViewCreated can rely on both.
    onInitialize(savedState);
    progressBar = (CircularProgressBar) findView(ViewIds.progress);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // In find mode only the find actions are inflated, so the checkbox, font and search setup
    // below is skipped.
    if (searching) {

      inflater.inflate(EditorIds.editor__find, menu);

    } else {

      inflater.inflate(EditorIds.editor__menu, menu);
      menu.findItem(ViewIds.action_syntax_highlight).setChecked(settings.isSyntaxHighlightEnabled());
      menu.findItem(ViewIds.action_line_wrap).setChecked(settings.isLineWrapEnabled());
      menu.findItem(ViewIds.action_line_numbers).setChecked(settings.isLineNumbersEnabled());

      // Below API 19 the Android print framework does not exist, so the print item is hidden.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        menu.findItem(ViewIds.action_print).setVisible(false);
      }

      // Saved font family, or the type-based default from getTypefaceName (monospace for files
      // with their own highlighter, otherwise sans-serif).
      String fontSlug = settings.getFontFamilyOrDefault(getTypefaceName());
      SubMenu subMenu = menu.findItem(ViewIds.action_typeface).getSubMenu();
      for (int i = 0; i < FONTS.size(); i++) {
        ThemeItem item = FONTS.get(i);
        boolean selected = item.slug.equals(fontSlug);
        // The item id is the list index i, which the subclass uses to look the font back up; for
        // example the third font gets id 2.
        subMenu.add(ViewIds.group_fonts, i, 0, item.getDisplayName())
            .setCheckable(true)
            .setChecked(selected);
      }
      // Exclusive checkable group, so checking one font unchecks the others.
      subMenu.setGroupCheckable(ViewIds.group_fonts, true, true);

      SearchView searchView = (SearchView) menu.findItem(ViewIds.action_find).getActionView();
      // A submitted query goes to onQueryTextSubmit, which subclasses use to enter find mode.
      searchView.setOnQueryTextListener(this);

    }
    ThemeColors.tintMenu(menu).build().apply(getActivity());
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys are read back in onInitialize, so the two lists must stay in step; searching is
    // not saved, so find mode ends when the fragment is recreated.
    outState.putParcelable("file", file);
    outState.putBoolean("reading", reading);
    outState.putString("content", content);
    outState.putString("encoding", encoding);
    outState.putBoolean("changes", changes);
  }

  @Override
  public void onInitialize(Bundle savedState) {
    super.onInitialize(savedState);
    // With no saved state the fields keep their defaults, and subclasses fill them from their
    // arguments instead.
    if (savedState != null) {
      file = savedState.getParcelable("file");
      reading = savedState.getBoolean("reading");
      content = savedState.getString("content");
      encoding = savedState.getString("encoding");
      changes = savedState.getBoolean("changes");
    }
  }

  @Override
  public void onEncodingChanged(String encoding) {

  }

  @Override
  public void onLineNumberChosen(int lineNumber) {

  }

  @Override
  public void onTextSizeChanged(int textSize) {

  }

  @Override
  public void onColorThemeChanged(EditorTheme theme) {

  }

  @Override
  public void onSaveChoice(boolean save) {
    // Yes saves and then closes the activity (the task's asRoot flag finishes it after success),
    // or asks for a directory when there is no file yet. No closes the activity.
    if (save) {
      // A new document has no file, so it must first go through the directory picker and the
      // save-as dialog.
      if (getFile() == null) {
        DirectoryPickerFragment.open(getActivity());
      } else {
        // Runs on the thread pool; the outcome is handled in onEvent(FileSaveTask).
        new FileSaveTask(getFile(), getContent(), getEncoding())
            .setAsRoot(true)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    } else {
      getActivity().finish();
    }
  }

  @Override
  public void onDirectoryPicked(LocalFile dir) {
    // Suggests the current name, or unknown.txt for a new document.
    String fileName = file == null ? "unknown.txt" : file.getName();
    SaveAsDialog.show(getActivity(), dir, fileName);
  }

  @Override
  public void onFileSaved(File newFile) {
    // The new file is adopted before saving, so the save event matches file in onEvent and the
    // title shows the new name.
    file = new LocalFile(newFile);
    settings.addRecentFile(file);
    BusRegistrar.post(new RecentFilesChangedEvent());
    KeyboardUtils.hideKeyboard(getView());
    // Writes the editor text to the new file without asRoot, so the editor stays open.
    new FileSaveTask(getFile(), getContent(), getEncoding())
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  @Override
  public void onLanguageChanged(String name, String extension) {

  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    return false;
  }

  @Override
  public boolean onBackPressed() {
    // Returning true tells the caller the back press was consumed.
    boolean handled = true;
    if (searching) {
      searching = false;
      getActivity().invalidateOptionsMenu();
    } else if (hasUnsavedChanges() || file == null) {
      // Unsaved edits, or a document that never had a file, bring up the save prompt, whose answer
      // arrives in onSaveChoice.
      SaveChangesDialog dialog = new SaveChangesDialog();
      dialog.show(getFragmentManager(), "SaveFilePromptDialog");
    } else {
      // Nothing is pending, so the activity handles back as usual.
      handled = false;
    }
    return handled;
  }

  public void onEvent(FileMessage message) {
    // Events for other files are ignored; the match relies on LocalFile equality.
    if (message.file.equals(file)) {
      reading = true;
    }
  }

  public void onEvent(ProgressUpdate progress) {

  }

  public void onEvent(LoadResult result) {
    if (result.file.equals(file)) {
      // The title is refreshed while reading is still true, so hasUnsavedChanges is false and no
      // '*' is shown.
      updateTitle();
      reading = false;
      // On error or missing data it returns before content, encoding or the view are touched.
      if (result.error != null || result.data == null) {
        return;
      }
      content = result.getText();
      encoding = result.charset;
      progressBar.setVisibility(View.GONE);
      // Hands the text to the subclass's editor; its text watcher then compares against the
      // content just stored.
      setContent(content);
    }
  }

  public void onEvent(FileSaveTask task) {
    if (task.file.equals(file)) {
      // On failure a red-text snackbar is shown and content stays as it was, so the unsaved marker
      // remains.
      if (!task.result) {

        Snackbar snackbar = Snackbar.make(getView(), getString(TextEditorStringIds.error_saving_file, file.name), Snackbar.LENGTH_LONG);
        TextView snackbarTextView = (TextView) snackbar.getView().findViewById(ViewIds.snackbar_text);
        snackbarTextView.setTextColor(0xFFE53935);
        snackbar.show();

      } else {
        Log.i("EditorFragment", "Saved " + file);
        // The saved text becomes the new baseline, so updateTitle drops the '*' marker.
        content = task.content;
        updateTitle();
        // Save-and-exit shows a toast and finishes the activity.
        if (task.asRoot) {
          ToastUtils.show(getString(TextEditorStringIds.saved_file, file.name));
          getActivity().finish();
        }

        Snackbar snackbar = Snackbar.make(getView(), getString(TextEditorStringIds.saved_file, file.name), Snackbar.LENGTH_LONG);
        TextView snackbarTextView = (TextView) snackbar.getView().findViewById(ViewIds.snackbar_text);
        snackbarTextView.setTextColor(0xFFFFFFFF);
        snackbar.show();

      }
    }
  }

  /**
   * Files with a language-specific highlighter use a monospace font, all others sans-serif.
   */
  protected String getTypefaceName() {
    try {
      // No file or no extension means there is no language, so sans-serif is used.
      if (file == null || TextUtils.isEmpty(file.getExtension())) {
        return "sans-serif";
      }
      SyntaxHighlighter highlighter = SyntaxHighlighter.createHighlighter(settings.getColorTheme().createTheme(getActivity()), file.getExtension());
      // BaseRules is the generic rule set, so any more specific rules class means the extension
      // has its own language.
      return highlighter.getRules().getClass().equals(BaseRules.class) ? "sans-serif" : "monospace";
    } catch (Exception e) {
      // Any failure while building the highlighter falls through to sans-serif below.
      e.printStackTrace();
    }
    return "sans-serif";
  }

  public final LocalFile getFile() {
    return file;
  }

  public final String getEncoding() {
    return encoding;
  }

  public abstract String getContent();

  public abstract void setContent(String content);

  public boolean hasUnsavedChanges() {
    // Changes count only after loading has finished and a baseline exists, so a new document with
    // null content never counts as changed; that is why onBackPressed also checks file == null.
    return !reading && content != null && !TextUtils.equals(content, getContent());
  }

  protected void updateTitle() {
    if (file != null) {
      SpannedTextBuilder titleBuilder = new SpannedTextBuilder();
      titleBuilder.begin();
      if (hasUnsavedChanges()) {
        titleBuilder.appendColored(ThemeColors.getAccentColor(), "*");
        // Recorded so the subclass's text watcher refreshes the title only when the changed state
        // flips.
        changes = true;
      } else {
        changes = false;
      }
      titleBuilder.append(file.name);
      titleBuilder.end();
      // When the activity is an AppCompatActivity with a support action bar, the title goes there
      // and the framework action bar is skipped.
      if (getActivity() instanceof AppCompatActivity) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        android.support.v7.app.ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
          actionBar.setSubtitle(titleBuilder.build());
          return;
        }
      }
      ActionBar actionBar = getActivity().getActionBar();
      if (actionBar != null) {
        actionBar.setSubtitle(titleBuilder.build());
      }
    }
  }

}
