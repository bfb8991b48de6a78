/*
 * Edits text in a WebEditor, with the shared editor menu trimmed to what the view supports. Text
 * comes from saved state, from the newInstance arguments or from FileLoadTask. The first two paths
 * go through setContent, which also stores the text in content2. getContent returns content2, so
 * saving, re-encoding and instance state all use that copy. Search has two modes: typing
 * highlights matches live, submitting sets searching and rebuilds the menu, and quit-find clears
 * both.
 */
package com.jrummyapps.texteditor.callback;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;
import com.jrummyapps.android.directorypicker.dialog.DirectoryPickerFragment;
import com.jrummyapps.android.fileproperties.activities.FilePropertiesActivity;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.toast.ToastUtils;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.dialogs.ColorThemePickerDialog;
import com.jrummyapps.texteditor.dialogs.EncodingPickerDialog;
import com.jrummyapps.texteditor.dialogs.TextSizeDialog;
import com.jrummyapps.texteditor.io.FileLoadTask;
import com.jrummyapps.texteditor.io.FileSaveTask;
import com.jrummyapps.texteditor.io.ThemeItem;
import com.jrummyapps.texteditor.print.DocumentPrinter;
import com.jrummyapps.texteditor.themes.EditorTheme;
import com.jrummyapps.texteditor.widget.WebEditor;

import java.io.UnsupportedEncodingException;

public class WebEditorFragment extends AbstractEditorFragment {

  /**
   * When content and encoding are both put, onViewCreated shows them without loading. A null
   * content still counts as present for containsKey.
   */
  public static WebEditorFragment newInstance(LocalFile file, String content, String encoding) {
    WebEditorFragment fragment = new WebEditorFragment();
    Bundle args = new Bundle();
    args.putParcelable("file", file);
    args.putString("content", content);
    args.putString("encoding", encoding);
    fragment.setArguments(args);
    return fragment;
  }

  protected WebEditor editor;
  /**
   * The text as edited in the page, kept up to date by the page's text callback.
   */
  protected String content2;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.editor__fragment_web_editor, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    editor = (WebEditor) findView(ViewIds.editor);
    editor.setEditableInterface(new ThemeListenerWrapper(this));
    file = getArguments().getParcelable("file");
    SyntaxColorTheme colorTheme = settings.getColorTheme().createTheme(getActivity());
    editor.setBackgroundColor(colorTheme.backgroundColor);
    editor.setTextColor(colorTheme.foregroundColor);

    // A recreated fragment shows the text as it was edited, not the argument's text.
    if (savedInstanceState != null && savedInstanceState.getString("content2") != null) {
      // Nothing is loading on these two paths, so the progress bar is hidden at once.
      progressBar.setVisibility(View.GONE);
      setContent(savedInstanceState.getString("content2"));
      updateTitle();
    } else if (getArguments().containsKey("content")
        && getArguments().containsKey("encoding")) {
      updateTitle();
      content = getArguments().getString("content");
      encoding = getArguments().getString("encoding");
      progressBar.setVisibility(View.GONE);
      setContent(content);
    } else {
      // load the file
      updateTitle();
      // The file is read only when there is neither saved text nor argument text. The inherited
      // showProgressRunnable is posted to run 500 ms later.
      FileLoadTask.load(file);
      App.getHandler().postDelayed(showProgressRunnable, 500);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Items are hidden only outside search mode. onQueryTextSubmit and quit-find both call
    // invalidateOptionsMenu, so this runs again whenever the mode flips.
    if (!searching) {
      // disable menu items not supported
      menu.findItem(ViewIds.action_undo).setVisible(false);
      menu.findItem(ViewIds.action_redo).setVisible(false);
      menu.findItem(ViewIds.action_syntax_highlight).setVisible(false);
      menu.findItem(ViewIds.action_line_wrap).setVisible(false);
      menu.findItem(ViewIds.action_line_numbers).setVisible(false);
      menu.findItem(ViewIds.action_go_to_line).setVisible(false);
      menu.findItem(ViewIds.action_language).setVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    int groupId = item.getGroupId();
    int itemId = item.getItemId();
    if (groupId == ViewIds.group_fonts) {
      // The item id is the key into FONTS, and checking the item marks the chosen font.
      ThemeItem font = (ThemeItem) FONTS.get(item.getItemId());
      editor.setFontFamily(font.slug);
      item.setChecked(true);
    } else if (itemId == ViewIds.action_save || itemId == ViewIds.action_save_and_exit) {
      // Saves getContent, which is content2. setAsRoot is true only for action_save_and_exit, and
      // the task runs on the thread pool executor instead of the serial one.
      new FileSaveTask(getFile(), getContent(), getEncoding())
          .setAsRoot(item.getItemId() == ViewIds.action_save_and_exit)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    } else if (itemId == ViewIds.action_save_as) {
      if (file != null) {
        DirectoryPickerFragment.openAt(getActivity(), file.getParentDirectory());
      } else {
        DirectoryPickerFragment.open(getActivity());
      }

    } else if (itemId == ViewIds.action_print) {
      // Printing starts in the page: the script passes the innerText of the element with id 'text'
      // to window.editable.printDocument, not content2.
      editor.loadUrl("javascript:window.editable.printDocument(document.getElementById('text').innerText);");

    } else if (itemId == ViewIds.action_font_size) {
      TextSizeDialog.show(getActivity(), editor.getTextSize());

    } else if (itemId == ViewIds.action_theme) {
      ColorThemePickerDialog.show(getActivity(), settings.getColorTheme().getKey());

    } else if (itemId == ViewIds.action_encoding) {
      EncodingPickerDialog.show(getActivity(), encoding);

    } else if (itemId == ViewIds.action_next) {
      editor.findNext(true);

    } else if (itemId == ViewIds.action_previous) {
      editor.findNext(false);

    } else if (itemId == ViewIds.action_quit_find) {
      // Leaving search clears the flag and the highlights, and the rebuilt menu hides the
      // unsupported items again.
      searching = false;
      editor.clearMatches();
      getActivity().invalidateOptionsMenu();

    } else if (itemId == ViewIds.action_properties) {
      Intent intent = new Intent(getActivity(), FilePropertiesActivity.class);
      intent.putExtra("file", (Parcelable) file);
      startActivity(intent);

    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    searching = true;
    getActivity().invalidateOptionsMenu();
    return super.onQueryTextSubmit(query);
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    boolean result;
    // In search mode, typed changes are ignored and reported as handled. Otherwise matches are
    // highlighted as the user types (asynchronously from API 16), and the text is passed to
    // super.onQueryTextSubmit, not to onQueryTextChange.
    if (searching) {
      result = true;
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        editor.findAllAsync(newText);
      } else {
        editor.findAll(newText);
      }
      result = super.onQueryTextSubmit(newText);
    }
    return result;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // content2 is saved under the key that onViewCreated checks first, so a recreated fragment
    // restores the edited text. A null value makes it fall back to the arguments or to reloading.
    outState.putString("content2", content2);
  }

  /**
   * Called with the page's text after each edit.
   */
  void onTextEdited(String text) {
    // The title changes only when the unsaved state flips. For example, the first edit after
    // loading moves it from false to true, and later edits leave it as is.
    boolean hadChanges = hasUnsavedChanges();
    content2 = text;
    if (hadChanges != hasUnsavedChanges()) {
      updateTitle();
    }
  }

  /**
   * Prints the text the page handed over.
   */
  void printText(String text) {
    String documentName = file != null ? file.name : null;
    // With no file, the size is the text's length in chars, e.g. 1200 for a 1200-char unsaved
    // text; with a file, it is file.length().
    long sizeBytes = file == null ? text.length() : file.length();
    DocumentPrinter.print(getActivity(), documentName, sizeBytes, new StringBuilder(text));
  }

  @Override
  public void onTextSizeChanged(int size) {
    editor.setTextSize(size);
  }

  @Override
  public void onColorThemeChanged(EditorTheme theme) {
    SyntaxColorTheme colorTheme = theme.createTheme(getActivity());
    editor.setBackgroundColor(colorTheme.backgroundColor);
    editor.setTextColor(colorTheme.foregroundColor);
    // The theme is applied to the view first, then stored in settings, where onViewCreated reads
    // it.
    settings.setColorTheme(theme);
  }

  @Override
  public void onEncodingChanged(String encoding) {
    // An equal name means nothing to do. Otherwise the text is encoded and decoded with the new
    // charset, so characters it cannot map come back as its replacement, e.g. 'é' under US-ASCII
    // returns as '?'. this.encoding changes only after that succeeds. An unsupported name shows a
    // toast, an OutOfMemoryError is passed to com.a.a.a_2.a, and either way the encoding is left
    // unchanged.
    if (!TextUtils.equals(this.encoding, encoding)) {
      try {
        String content = getContent();
        byte[] bytes = content.getBytes(encoding);
        setContent(new String(bytes, encoding));
        this.encoding = encoding;
      } catch (UnsupportedEncodingException e) {
        ToastUtils.show("Unsupported encoding");
      } catch (OutOfMemoryError e) {
        com.a.a.a_2.a(e);
      }
    }
  }

  @Override
  public void setContent(String content) {
    editor.setText(content);
    // Updating content2 here means getContent matches the new text before the page reports any
    // edit.
    content2 = content;
  }

  @Override
  public String getContent() {
    return content2;
  }
}
