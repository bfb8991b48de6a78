/*
 * Hosts one editor fragment at a time in the content frame and swaps it as files are opened,
 * loaded or fail to load. Opening a file adds it to recent files, posts RecentFilesChangedEvent to
 * rebuild the drawer submenu, and shows FileReaderFragment. When a LoadResult for the current file
 * arrives, it picks a hex dump, web editor or code editor fragment based on content and size. The
 * file, the recent list and any pending permission command are kept across recreation through the
 * saved Bundle. Actions that need storage access first request WRITE_EXTERNAL_STORAGE and store a
 * command number, which onRequestPermissionsResult replays once the permission is granted.
 */
package com.jrummyapps.texteditor.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import com.jrummyapps.android.base.DrawerActivity;
import com.jrummyapps.android.codeeditor.widget.CodeEditor;
import com.jrummyapps.android.directorypicker.dialog.DirectoryPickedListener;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.DocumentFileAccess;
import com.jrummyapps.android.io.files.IntentFiles;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.permissions.StoragePermissionHelper;
import com.jrummyapps.android.overscroll.OverscrollColorScrollListener;
import com.jrummyapps.android.overscroll.OverscrollColorizer;
import com.jrummyapps.android.preferences.activities.MainPreferenceActivity;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.text.SpanBuilder;
import com.jrummyapps.android.theme.ColorSchemeChangedEvent;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.toast.ToastUtils;
import com.jrummyapps.android.util.ArrayUtils;
import com.jrummyapps.android.widget.fab.FloatingActionButton;
import com.jrummyapps.android.widget.fab.FloatingActionsMenu;
import com.jrummyapps.texteditor.DrawableIds;
import com.jrummyapps.texteditor.EditorIds;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.callbacks.EditorCallbacks;
import com.jrummyapps.texteditor.callbacks.OnBackPressedListener;
import com.jrummyapps.texteditor.io.EditorPreferences;
import com.jrummyapps.texteditor.io.FileLoadTask;
import com.jrummyapps.texteditor.io.HexDumpResult;
import com.jrummyapps.texteditor.io.HexDumpTask;
import com.jrummyapps.texteditor.io.LoadResult;
import com.jrummyapps.texteditor.dialogs.ColorThemeChangeListener;
import com.jrummyapps.texteditor.dialogs.EncodingChangeListener;
import com.jrummyapps.texteditor.dialogs.LanguageChangeListener;
import com.jrummyapps.texteditor.dialogs.LineNumberListener;
import com.jrummyapps.texteditor.dialogs.SaveAsListener;
import com.jrummyapps.texteditor.dialogs.SaveChangesListener;
import com.jrummyapps.texteditor.dialogs.TextSizeChangeListener;
import com.jrummyapps.texteditor.callback.CodeEditorFragment;
import com.jrummyapps.texteditor.callback.EmptyEditorFragment;
import com.jrummyapps.texteditor.callback.FileReaderFragment;
import com.jrummyapps.texteditor.callback.HexDumpFragment;
import com.jrummyapps.texteditor.callback.WebEditorFragment;
import com.jrummyapps.texteditor.themes.DefaultEditorTheme;
import com.jrummyapps.texteditor.themes.EditorTheme;
import com.jrummyapps.texteditor.themes.EditorThemes;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

/**
 * The primary activity of the Text Editor app. This activity acts as container for the currently shown editor fragment
 * and relays communication between the activity and fragment. A file to open may be passed in the launch Intent.
 */
public class TextEditorActivity extends DrawerActivity implements NavigationView.OnNavigationItemSelectedListener, EditorCallbacks {

  /**
   * The file the activity is working on. LoadResult and HexDumpResult events for any other file
   * are ignored, and permission command 1 reopens this file.
   */
  private LocalFile file;
  /**
   * Drawer entries in menu order; each recent-file submenu item uses its index in this array as
   * its item id.
   */
  private LocalFile[] recentFiles;
  private NavigationView navigationView;
  /**
   * 1 reopens file, 2 opens the document picker, 3 starts a new document. The value is kept in the
   * saved state, so a result that arrives after recreation still replays the right command.
   */
  private int permissionCommand; // used when requesting storage permissions and onRequestPermissionResult is called

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On first launch the file comes from the launch Intent. On recreation the file and the
    // pending command are restored instead, and no fragment transaction is made below, so the
    // framework-restored content fragment stays.
    if (savedInstanceState == null) {
      file = IntentFiles.fromIntent(getIntent());
    } else {
      file = savedInstanceState.getParcelable("file");
      permissionCommand = savedInstanceState.getInt("permission_result_command");
    }
    // getParcelableArray returns a Parcelable[] once the Bundle was parcelled, so the elements are
    // copied one by one.
    if (savedInstanceState != null) {
      Parcelable[] saved = savedInstanceState.getParcelableArray("recent_files");
      if (saved != null) {
        recentFiles = new LocalFile[saved.length];
        for (int i = 0; i < saved.length; i++) {
          recentFiles[i] = (LocalFile) saved[i];
        }
      }
    }

    navigationView = (NavigationView) findViewById(ViewIds.navigation_drawer);
    navigationView.inflateMenu(EditorIds.editor__navigation_view);
    navigationView.setNavigationItemSelectedListener(this);
    // Recent files are reloaded from preferences only on first launch. After recreation the
    // restored array is reused; if none was saved, the inflated submenu is left as it is.
    refreshRecentFiles(savedInstanceState == null);
    if (savedInstanceState == null) {
      if (file != null) {
        openFile(file);
      } else {
        // With no file to open, EmptyEditorFragment fills the content frame.
        getFragmentManager().beginTransaction() //
            .add(ViewIds.content_frame, new EmptyEditorFragment()) //
            .commit();
      }
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("file", file);
    outState.putInt("permission_result_command", permissionCommand);
    outState.putParcelableArray("recent_files", recentFiles);
  }

  /**
   * When the app theme is modified, tab indicators, floating action menus and buttons, and list
   * overscroll are tinted with the theme colors as each view is created. Every view is still
   * passed on to the superclass.
   */
  @TargetApi(Build.VERSION_CODES.M)
  @Override public View onViewCreated(View parent, AttributeSet attrs) {
    if (ThemeHelper.isThemeModified()) {
      if (parent instanceof TabLayout) {
        TabLayout tabLayout = (TabLayout) parent;
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.getPrimaryColor());
      } else if (parent instanceof FloatingActionsMenu) {
        FloatingActionsMenu fabMenu = (FloatingActionsMenu) parent;
        fabMenu.setColors(ThemeColors.getPrimaryColor(), ThemeColors.getAccentColor());
      } else if (parent instanceof FloatingActionButton) {
        FloatingActionButton fab = (FloatingActionButton) parent;
        fab.setColorNormal(ThemeColors.getPrimaryColor());
        fab.setColorPressed(ThemeColors.getAccentColor());
      } else if (parent instanceof RecyclerView) {
        RecyclerView recyclerView = (RecyclerView) parent;
        OverscrollColorizer.setOverscrollColor(recyclerView, ThemeColors.getBackgroundColor(this));
        recyclerView.addOnScrollListener(new OverscrollColorScrollListener(ThemeColors.getBackgroundColor(this)));
      }
    }
    return super.onViewCreated(parent, attrs);
  }

  /**
   * With forceLoad, recentFiles is rebuilt from the stored path set, in that set's iteration
   * order. If no set is stored, it falls back to a one-entry array holding the file of
   * getActivity(), when that is a TextEditorActivity with a file. If recentFiles is still null
   * afterwards, the submenu is not touched.
   */
  private void refreshRecentFiles(boolean forceLoad) {
    if (forceLoad) {
      EditorPreferences prefs = EditorPreferences.getInstance();
      Set<String> recentFiles = prefs.getRecentFiles();
      if (recentFiles != null) {
        int size = recentFiles.size();
        this.recentFiles = new LocalFile[size];
        String[] paths = recentFiles.toArray(new String[size]);
        for (int i = 0; i < size; i++) {
          this.recentFiles[i] = new LocalFile(paths[i]);
        }
      } else if (getActivity() instanceof TextEditorActivity) {
        TextEditorActivity activity = (TextEditorActivity) getActivity();
        if (activity.getFile() != null) {
          this.recentFiles = new LocalFile[] {
              activity.getFile()
          };
        }
      }
    }
    if (recentFiles != null) {
      MenuItem submenuItem = navigationView.getMenu().findItem(ViewIds.item_recent_files);
      SubMenu submenu = submenuItem.getSubMenu();
      // The submenu is cleared first, so repeated refreshes replace the entries rather than
      // appending duplicates.
      submenu.clear();
      for (int i = 0; i < recentFiles.length; i++) {
        // Index i is the item id, which onNavigationItemSelected uses to index back into
        // recentFiles.
        submenu //
            .add(ViewIds.group_recent_files, i, Menu.NONE, recentFiles[i].name) //
            .setIcon(DrawableIds.ic_file_document_box_white_24dp);
      }
    }
  }

  /**
   * Recent-file items are recognised by their group, and their item id is the array index. Handled
   * items close the drawer; unknown items return false and leave the drawer as it is.
   */
  @Override public boolean onNavigationItemSelected(MenuItem item) {
    int groupId = item.getGroupId();
    int itemId = item.getItemId();
    if (groupId == ViewIds.group_recent_files) {
      openFile(recentFiles[itemId]);
    } else if (itemId == ViewIds.action_open_document) {
      openDocument();
    } else if (itemId == ViewIds.action_settings) {
      // If launching TextEditorSettings throws, the generic MainPreferenceActivity is opened
      // instead.
      try {
        startActivity(new Intent(getActivity(), TextEditorSettings.class));
      } catch (Exception ignored) {
        startActivity(new Intent(getActivity(), MainPreferenceActivity.class));
      }
    } else {
      return false;
    }
    toggleDrawer();
    return true;
  }

  public void onEvent(RecentFilesChangedEvent event) {
    refreshRecentFiles(true);
  }

  public void openFile(LocalFile file) {
    // The file is stored before the permission check. That way needsStoragePermission tests this
    // file, and command 1 reopens it once access is granted.
    this.file = file;
    if (needsStoragePermission()) {
      permissionCommand = 1;
      requestStoragePermission();
      return;
    }
    // Added to recents only once it is actually opened, not while permission is pending; the
    // event rebuilds the drawer's list from the preferences, which now include this file.
    EditorPreferences.getInstance().addRecentFile(file);
    BusRegistrar.post(new RecentFilesChangedEvent());
    getSupportActionBar().setSubtitle(
        new SpanBuilder() //
            .append(file.name) //
            .build());
    getFragmentManager() //
        .beginTransaction() //
        .replace(ViewIds.content_frame, FileReaderFragment.newInstance(file)) //
        .commit();
  }

  public void newDocument() {
    // The check looks at the current file field, not a new one. With no file set, no permission is
    // requested and the blank CodeEditorFragment opens directly.
    if (needsStoragePermission()) {
      permissionCommand = 3;
      requestStoragePermission();
      return;
    }
    getSupportActionBar().setSubtitle("untitled");
    getFragmentManager() //
        .beginTransaction() //
        .replace(ViewIds.content_frame, new CodeEditorFragment()) //
        .commit();
  }

  public void openDocument() {
    if (needsStoragePermission()) {
      permissionCommand = 2;
      requestStoragePermission();
      return;
    }
    // Opens the system content picker for any MIME type. The chosen item comes back in
    // onActivityResult under request code 32.
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_GET_CONTENT);
    intent.setType("*/*");
    startActivityForResult(intent, 32);
  }

  /**
   * Only results for the current file are used, so a late load for a file that has since been
   * replaced is dropped. Example with hex dump on (the default): a 1000000-byte binary goes to
   * HexDumpTask; a binary over 1572864 bytes goes to WebEditorFragment, as does a 20000-byte text
   * file; a 5000-byte text file goes to CodeEditorFragment.
   */
  public void onEvent(final LoadResult result) {
    if (result.file.equals(file)) {
      if (result.hasData()) {
        int size = result.data.size();
        final PreferenceStore prefs = PreferenceStore.getInstance();
        // isBinary is evaluated last. Because of short-circuiting, its byte copy is made only when
        // the preference and the size limit already allow a hex dump.
        if (prefs.getBoolean("display_hex_dump", true) && //
            size <= 1572864 && //
            FileLoadTask.isBinary(result.data.toByteArray())) {
          Byte[] data = ArrayUtils.box(result.data.toByteArray());
          // THREAD_POOL_EXECUTOR runs the task in parallel rather than on AsyncTask's serial
          // executor. Its HexDumpResult is handled in onEvent(HexDumpResult).
          new HexDumpTask(file).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Byte[][] {data});
        } else if (size >= 17000) {
          // larger files are shown in a different editor fragment
          WebEditorFragment webEditorFragment = WebEditorFragment.newInstance(result.file, result.getText(), result.charset);
          getFragmentManager() //
              .beginTransaction() //
              .replace(ViewIds.content_frame, webEditorFragment) //
              .commit();
        } else {
          CodeEditorFragment codeEditorFragment = CodeEditorFragment.newInstance(result.file, result.getText(), result.charset);
          getFragmentManager() //
              .beginTransaction() //
              .replace(ViewIds.content_frame, codeEditorFragment) //
              .commit();
        }
      } else {
        // Guarded because the action bar may be null here.
        if (getSupportActionBar() != null) getSupportActionBar().setSubtitle(null);
        // Without data, EmptyEditorFragment shows the error through its snackbar_message argument.
        EmptyEditorFragment errorFragment = new EmptyEditorFragment();
        Bundle args = new Bundle();
        args.putString("snackbar_message", getString(TextEditorStringIds.error_opening_document));
        errorFragment.setArguments(args);
        getFragmentManager() //
            .beginTransaction() //
            .replace(ViewIds.content_frame, errorFragment) //
            .commit();
        com.a.a.a_2.a(result.error);
      }
    }
  }

  /**
   * Only a CodeEditorFragment with an active highlighter and the default theme selected is
   * updated. A new DefaultEditorTheme replaces EditorThemes.defaultTheme, is applied to the
   * editor, and the text is highlighted again. Other fragments and themes are left unchanged.
   */
  @Override
  public void onEvent(ColorSchemeChangedEvent event) {
    super.onEvent(event);

    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof CodeEditorFragment) {
      CodeEditor codeEditor = (CodeEditor) ((CodeEditorFragment) fragment).findView(ViewIds.editor);
      EditorPreferences prefs = EditorPreferences.getInstance();
      if (codeEditor.getEditor().getHighlighter() != null && prefs.getColorTheme().getKey().equals(EditorThemes.defaultTheme.getKey())) {
        EditorThemes.defaultTheme = new DefaultEditorTheme();
        codeEditor.setColorTheme(EditorThemes.defaultTheme.createTheme(getActivity()));
        codeEditor.getEditor().rehighlight();
      }
    }
  }

  /**
   * Dump lines are shown only if they belong to the current file; a dump for a file that has since
   * been replaced is dropped.
   */
  public void onEvent(HexDumpResult event) {
    if (event.file.equals(file)) {
      HexDumpFragment hexDumpFragment = HexDumpFragment.newInstance(file, event.lines);
      getFragmentManager() //
          .beginTransaction() //
          .replace(ViewIds.content_frame, hexDumpFragment) //
          .commit();
    }
  }

  /**
   * The content fragment is asked first. If it returns true, the back press is consumed and the
   * activity does not handle it.
   */
  @Override public void onBackPressed() {
    Fragment currentFragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (currentFragment instanceof OnBackPressedListener) {
      OnBackPressedListener backPressedListener = (OnBackPressedListener) currentFragment;
      if (backPressedListener.onBackPressed()) {
        return;
      }
    }
    super.onBackPressed();
  }

  /**
   * This callback and the ones after it pass dialog results to the current content fragment only
   * when that fragment implements the matching listener; otherwise the result is dropped.
   */
  @Override public void onEncodingChanged(String encoding) {
    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof EncodingChangeListener) {
      ((EncodingChangeListener) fragment).onEncodingChanged(encoding);
    }
  }

  @Override public void onLineNumberChosen(int selectedIndex) {
    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof LineNumberListener) {
      ((LineNumberListener) fragment).onLineNumberChosen(selectedIndex);
    }
  }

  @Override public void onSaveChoice(boolean flag) {
    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof SaveChangesListener) {
      ((SaveChangesListener) fragment).onSaveChoice(flag);
    }
  }

  @Override public void onDirectoryPicked(LocalFile file) {
    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof DirectoryPickedListener) {
      ((DirectoryPickedListener) fragment).onDirectoryPicked(file);
    }
  }

  @Override public void onFileSaved(File file) {
    // The saved file becomes the current file before the fragment is notified, so later load
    // results and permission checks refer to it.
    this.file = new LocalFile(file);
    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof SaveAsListener) {
      ((SaveAsListener) fragment).onFileSaved(file);
    }
  }

  @Override public void onLanguageChanged(String name, String extension) {
    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof LanguageChangeListener) {
      ((LanguageChangeListener) fragment).onLanguageChanged(name, extension);
    }
  }

  @Override public void onTextSizeChanged(int selected) {
    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof TextSizeChangeListener) {
      ((TextSizeChangeListener) fragment).onTextSizeChanged(selected);
    }
  }

  @Override public void onColorThemeChanged(EditorTheme editorTheme) {
    Fragment fragment = getFragmentManager().findFragmentById(ViewIds.content_frame);
    if (fragment instanceof ColorThemeChangeListener) {
      ((ColorThemeChangeListener) fragment).onColorThemeChanged(editorTheme);
    }
  }

  @Override public int getLayoutResource() {
    return LayoutIds.fullscreen_drawerlayout;
  }

  public LocalFile getFile() {
    return file;
  }

  /**
   * True only when a file is set, that file is neither readable nor writable, the device runs API
   * 16 or later, and WRITE_EXTERNAL_STORAGE is not yet granted. With no file set it is always
   * false.
   */
  private boolean needsStoragePermission() {
    return file != null && //
        !file.canRead() && //
        !file.canWrite() && //
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && //
        ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void requestStoragePermission() {
    // Request code 87 is the code that onRequestPermissionsResult and the snackbar retry both use.
    ActivityCompat.requestPermissions(this, new String[] {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }, 87);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // DocumentFileAccess gets the first chance at every result. Picker results need code 32 and
    // RESULT_OK, so a cancelled picker falls through to the superclass. If IntentFiles cannot turn
    // the item into a file, an error toast is shown.
    if (DocumentFileAccess.getInstance().onActivityResult(requestCode, resultCode, data)) {
      return;
    } else if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
      LocalFile file = IntentFiles.fromIntent(data);
      if (file != null) {
        openFile(file);
      } else {
        ToastUtils.show(TextEditorStringIds.error_opening_document);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // StoragePermissionHelper gets the first claim on the result. For code 87, a single granted
    // result replays the stored command, and openFile, openDocument or newDocument now pass their
    // permission check. An empty grantResults counts as a denial.
    if (StoragePermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults)) {
      return;
    }
    if (requestCode == 87) {
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        switch (permissionCommand) {
          case 1:
            openFile(file);
            break;
          case 2:
            openDocument();
            break;
          case 3:
            newDocument();
            break;
          default:
            com.a.a.a_2.a("Received invalid permission result command");
            break;
        }
      } else {
        com.a.a.a.s report = new com.a.a.a.s("permission denied");
        report.a("permissions", Arrays.toString(permissions));
        report.a("request_code", Integer.toString(requestCode));

        int action;
        // Once the user can no longer be asked, shouldShowRequestPermissionRationale returns false
        // after a denial, so the snackbar offers the app settings screen. Otherwise it offers to
        // ask again. An empty permissions array also takes the ask-again path.
        if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
          action = TextEditorStringIds.settings;
          report.a("denied_permanently", "true");
        } else {
          action = TextEditorStringIds.grant_permission;
          report.a("denied_permanently", "false");
        }

        com.a.a.a.a_2.c().a(report);
        // Duration 0 is Snackbar.LENGTH_LONG. The action id is both the button label and the value
        // PermissionSnackbarListener switches on.
        Snackbar snackbar = Snackbar.make(findView(ViewIds.content_frame), TextEditorStringIds.write_external_storage_snackbar_message, 0);
        ((TextView) snackbar.getView().findViewById(ViewIds.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.setAction(action, new PermissionSnackbarListener(this, action));
        snackbar.show();
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
