/*
 * Shows the document in a CodeEditor widget and carries out the editor's menu actions: saving,
 * printing, undo and redo, fonts, size, theme, highlighting, wrapping, line numbers, go-to-line,
 * language, encoding and find. In onViewCreated it either shows text passed in its arguments, or
 * starts a FileLoadTask and posts the delayed progress runnable, and the loaded text then arrives
 * through the parent's LoadResult handler. Dialogs send their choices back through the
 * EditorCallbacks methods overridden here. As a text watcher on the inner editor, it refreshes the
 * title only when the text moves between matching and differing from the stored content.
 */
package com.jrummyapps.texteditor.callback;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;
import com.jrummyapps.android.codeeditor.widget.CodeEditor;
import com.jrummyapps.android.directorypicker.dialog.DirectoryPickerFragment;
import com.jrummyapps.android.tint.EdgeEffectUtils;
import com.jrummyapps.android.fileproperties.activities.FilePropertiesActivity;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.toast.ToastUtils;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.dialogs.ColorThemePickerDialog;
import com.jrummyapps.texteditor.dialogs.EncodingPickerDialog;
import com.jrummyapps.texteditor.dialogs.GoToLineDialog;
import com.jrummyapps.texteditor.dialogs.LanguagePickerDialog;
import com.jrummyapps.texteditor.dialogs.TextSizeDialog;
import com.jrummyapps.texteditor.io.FileLoadTask;
import com.jrummyapps.texteditor.io.FileSaveTask;
import com.jrummyapps.texteditor.io.ThemeItem;
import com.jrummyapps.texteditor.print.DocumentPrinter;
import com.jrummyapps.texteditor.themes.EditorTheme;

import java.io.UnsupportedEncodingException;

public class CodeEditorFragment extends AbstractEditorFragment implements TextWatcher {

  /**
   * Wrapper view; most text operations go through the editor returned by getEditor().
   */
  protected CodeEditor editor;

  /**
   * Creates a new instance of {@link CodeEditorFragment}.
   *
   * @param file     The file to be edited.
   * @param content  The content to be pre-populated.
   * @param encoding The encoding of the content.
   * @return a {@link CodeEditorFragment} instance.
   */
  public static CodeEditorFragment newInstance(LocalFile file, String content, String encoding) {
    CodeEditorFragment fragment = new CodeEditorFragment();
    Bundle args = new Bundle();
    // These keys are read in onViewCreated; leaving out content or encoding makes the fragment
    // load the file itself.
    args.putParcelable("file", file);
    args.putString("content", content);
    args.putString("encoding", encoding);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    return inflater.inflate(LayoutIds.editor__fragment_code_editor, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedState) {
    super.onViewCreated(view, savedState);

    editor = (CodeEditor) findView(ViewIds.editor);

    // A fresh editor with no encoding argument uses the default; a restored one keeps the encoding
    // that onInitialize read back.
    if (encoding == null) {
      encoding = DEFAULT_ENCODING;
    }
    // The watcher is attached before setContent below, so setting the initial text already reaches
    // afterTextChanged.
    editor.getEditor().addTextChangedListener(this);
    editor.getEditor().setTypeface(Typeface.create(settings.getFontFamilyOrDefault(getTypefaceName()), Typeface.NORMAL));
    SyntaxColorTheme colorTheme = settings.getColorTheme().createTheme(getActivity());
    editor.setColorTheme(colorTheme);

    // Arguments are used only on first creation; after recreation the parent's onInitialize has
    // already restored the fields.
    if (savedState == null && getArguments() != null && getArguments().containsKey("file")) {
      file = getArguments().getParcelable("file");
      // The extension selects the syntax language before any text is set.
      editor.getEditor().setExtension(file.getExtension());
      // When content and encoding are passed together they are shown at once and no load is
      // started.
      if (getArguments().containsKey("content") && getArguments().containsKey("encoding")) {
        // Called while content is still null, so no unsaved marker appears.
        updateTitle();
        content = getArguments().getString("content");
        encoding = getArguments().getString("encoding");
        progressBar.setVisibility(View.GONE);
        setContent(content);
      } else {
        updateTitle();
        // The result comes back over the bus to the parent's onEvent(LoadResult).
        FileLoadTask.load(file);
        // The spinner appears only if reading is still true after 500 ms, so a load that finishes
        // sooner never shows it.
        App.getHandler().postDelayed(showProgressRunnable, 500);
      }
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The find menu lacks these items, and findItem would return null for them.
    if (!searching) {
      menu.findItem(ViewIds.action_undo).setVisible(editor.getEditor().canUndo());
      menu.findItem(ViewIds.action_redo).setVisible(editor.getEditor().canRedo());
      // Save, save-and-exit and properties need a file; a new document has only save-as.
      menu.findItem(ViewIds.action_save).setVisible(file != null);
      menu.findItem(ViewIds.action_save_and_exit).setVisible(file != null);
      menu.findItem(ViewIds.action_properties).setVisible(file != null);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;

    int groupId = item.getGroupId();
    int id = item.getItemId();

    // Font items carry their FONTS index as item id, set when the parent builds the menu.
    if (groupId == ViewIds.group_fonts) {

      ThemeItem font = FONTS.get(item.getItemId());
      settings.setFontFamily(font.slug);
      editor.getEditor().setTypeface(Typeface.create(font.slug, Typeface.NORMAL));
      item.setChecked(true);

    } else if (id == ViewIds.action_save || id == ViewIds.action_save_and_exit) {

      // Save and save-and-exit differ only in asRoot, which makes the parent's save handler finish
      // the activity after success.
      new FileSaveTask(getFile(), getContent(), getEncoding())
          .setAsRoot(item.getItemId() == ViewIds.action_save_and_exit)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    } else if (id == ViewIds.action_save_as) {
      if (file != null) {
        DirectoryPickerFragment.openAt(getActivity(), file.getParentDirectory());
      } else {
        DirectoryPickerFragment.open(getActivity());
      }

    } else if (id == ViewIds.action_print) {

      StringBuilder builder = new StringBuilder(getContent());
      String documentName = file != null ? file.name : null;
      // Without a file the size is the character count of the text; with one it is the file's
      // length on disk.
      long sizeBytes = file == null ? builder.length() : file.length();
      DocumentPrinter.print(getActivity(), documentName, sizeBytes, builder);

    } else if (id == ViewIds.action_undo) {

      editor.getEditor().undo();

    } else if (id == ViewIds.action_redo) {

      editor.getEditor().redo();

    } else if (id == ViewIds.action_font_size) {

      int textSize = DisplayUtils.pxToSp(editor.getEditor().getTextSize());
      // The chosen size comes back through onTextSizeChanged.
      TextSizeDialog.show(getActivity(), textSize);

    } else if (id == ViewIds.action_theme) {

      String extension = settings.getColorTheme().getKey();
      // The current theme key is passed to the picker; the choice comes back through
      // onColorThemeChanged.
      ColorThemePickerDialog.show(getActivity(), extension);

    } else if (id == ViewIds.action_syntax_highlight) {

      // The checkable item is toggled by hand, then the new state is saved and applied.
      item.setChecked(!item.isChecked());
      settings.setSyntaxHighlightEnabled(item.isChecked());
      // Off sets a null highlighter; on builds one from the current theme and the file's
      // extension, or an empty extension for a new document.
      SyntaxHighlighter highlighter = item.isChecked() ? SyntaxHighlighter.createHighlighter(settings.getColorTheme().createTheme(getActivity()), file == null ? "" : file.getExtension()) : null;
      editor.setHighlighter(highlighter);

    } else if (id == ViewIds.action_line_wrap) {

      item.setChecked(!item.isChecked());
      settings.setLineWrapEnabled(item.isChecked());
      editor.setWrapLines(item.isChecked());
        // On API 23 and above the scroller's edge glow is recoloured to the primary colour after
        // wrapping changes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            EdgeEffectUtils.setEdgeGlowColor(editor.getScroller(), ThemeColors.getPrimaryColor());
        }

    } else if (id == ViewIds.action_line_numbers) {

      item.setChecked(!item.isChecked());
      settings.setLineNumbersEnabled(item.isChecked());
      editor.getEditor().setShowLineNumbers(item.isChecked());

    } else if (id == ViewIds.action_go_to_line) {

      // The chosen line comes back through onLineNumberChosen.
      GoToLineDialog.show(getActivity(), editor.getEditor().getRealLineCount());

    } else if (id == ViewIds.action_language) {

      // Without a highlighter no language is preselected.
      SyntaxHighlighter highlighter = editor.getEditor().getHighlighter();
      LanguagePickerDialog.show(getActivity(), highlighter == null ? null : highlighter.getLanguage());

    } else if (id == ViewIds.action_encoding) {

      // The current encoding is passed to the picker; the choice comes back through
      // onEncodingChanged.
      EncodingPickerDialog.show(getActivity(), encoding);

    } else if (id == ViewIds.action_next) {

      // Steps to the next match of the query set in onQueryTextSubmit; false steps backwards.
      editor.getEditor().moveToMatch(true);

    } else if (id == ViewIds.action_previous) {

      editor.getEditor().moveToMatch(false);

    } else if (id == ViewIds.action_quit_find) {

      // Leaves find mode: the menu is rebuilt as the main menu and search highlights are cleared.
      searching = false;
      getActivity().invalidateOptionsMenu();
      editor.getEditor().clearSearch();

    } else if (id == ViewIds.action_properties) {

      Intent intent = new Intent(getActivity(), FilePropertiesActivity.class);
      // The cast selects the Parcelable overload of putExtra.
      intent.putExtra("file", (Parcelable) file);
      startActivity(intent);

    } else {
      // Items not handled here go to the base class, whose return value becomes the result.
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Find mode is set before invalidating, so onCreateOptionsMenu inflates the find menu; the
    // first match is selected right away.
    searching = true;
    editor.getEditor().setSearchQuery(query);
    editor.getEditor().moveToMatch(true);
    getActivity().invalidateOptionsMenu();
    // Returning false lets the SearchView also run its default submit handling.
    return false;
  }

  @Override
  public void onEncodingChanged(String encoding) {
    // Nothing is converted when the encoding is unchanged.
    if (!TextUtils.equals(this.encoding, encoding)) {
      try {

        // The text is run through the new charset and back, so characters it cannot represent are
        // replaced; for example an accented letter encoded to US-ASCII comes back as '?'.
        byte[] bytes = editor.getEditor().getText().toString().getBytes(encoding);
        editor.getEditor().setText(new String(bytes, encoding));
        editor.getEditor().rehighlight();
        // Stored only after the conversion succeeds, so a failure keeps the old encoding.
        this.encoding = encoding;

      } catch (UnsupportedEncodingException e) {

        // getBytes throws this for a charset name the platform does not know.
        ToastUtils.show("Unsupported encoding");

      } catch (OutOfMemoryError e) {

        com.a.a.a_2.a(e);

      }
    }
  }

  @Override
  public void onLineNumberChosen(int lineNumber) {
    // The jump runs 500 ms later on the editor's message queue, through GoToLineRunnable.
    editor.postDelayed(new GoToLineRunnable(this, lineNumber), 500);
  }

  @Override
  public void onTextSizeChanged(int textSize) {
    // Saved to preferences first so the size persists, then applied to the open editor.
    settings.setTextSize(textSize);
    editor.getEditor().setTextSize(textSize);
  }

  @Override
  public void onColorThemeChanged(EditorTheme theme) {
    // Saved to preferences, then built into a colour theme for the open editor.
    settings.setColorTheme(theme);
    SyntaxColorTheme colorTheme = theme.createTheme(getActivity());
    editor.setColorTheme(colorTheme);
  }

  @Override
  public void onLanguageChanged(String name, String extension) {
    // Choosing the auto-detect entry restores the file's own extension (none for a new document).
    // Any other choice uses that language's extension.
    String newExtension = name.equals(getString(TextEditorStringIds.auto_detect_language))
        ? (file == null ? "" : file.getExtension()) : extension;
    // The extension picks the syntax rules that rehighlight applies.
    editor.getEditor().setExtension(newExtension);
    // On API 23 and above the old colour, background and typeface spans are removed first, so the
    // previous language's styling does not stay after rehighlighting.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
      SyntaxHighlighter.removeSpans(editor.getEditor().getText(), ForegroundColorSpan.class);
      SyntaxHighlighter.removeSpans(editor.getEditor().getText(), BackgroundColorSpan.class);
      SyntaxHighlighter.removeSpans(editor.getEditor().getText(), TypefaceSpan.class);
    }
    editor.getEditor().rehighlight();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // The title is refreshed only when the state flips: text equal to content while marked
    // changed, or different while marked unchanged; typing one character and deleting it refreshes
    // it twice.
    if (changes && TextUtils.equals(content, s.toString())) {
      updateTitle();
    } else if (!changes && !TextUtils.equals(content, s.toString())) {
      updateTitle();
    }
  }

  @Override
  public void setContent(String content) {
    // Replaces the whole displayed text.
    editor.setText(content);
  }

  @Override
  public String getContent() {
    // The live text, which hasUnsavedChanges compares with content.
    return editor.getText().toString();
  }

}
