/*
 * Sheet view that lists subdirectories, lets the user move between them and reports actions to a
 * PickerListener. The constructor inflates the sheet layout, wires its three buttons and starts a
 * background load of the start directory. LoadDirectoryTask then sets currentDirectory, the title
 * and the adapter items. The adapter is attached in onAttachedToWindow, and each NewFolderEvent
 * from the bus creates a folder under the shown directory and opens it.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jrummyapps.android.directorypicker.IdRes;
import com.jrummyapps.android.directorypicker.Layouts;
import com.jrummyapps.android.directorypicker.dialog.NewFolderEvent;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.widget.jazzylistview.JazzyListView;

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public class DirectoryPickerView extends FrameLayout {

  final PickerListener listener;
  final JazzyListView listView;
  final TextView titleView;
  /**
   * Maps a directory path to its saved pair of first visible position and top offset.
   */
  final HashMap scrollPositions = new HashMap();
  final FileListAdapter adapter;
  /**
   * Set by LoadDirectoryTask; it is null until the first load runs.
   */
  LocalFile currentDirectory;

  public DirectoryPickerView(Context context, PickerListener listener, LocalFile directory) {
    super(context);
    this.listener = listener;

    inflate(context, Layouts.directorypicker__sheet, this);
    listView = (JazzyListView) findViewById(android.R.id.list);
    titleView = (TextView) findViewById(IdRes.title);
    ImageButton selectButton = (ImageButton) findViewById(IdRes.imagebutton1);
    Button cancelButton = (Button) findViewById(IdRes.button1);
    Button createFolderButton = (Button) findViewById(IdRes.button2);
    adapter = new FileListAdapter(getContext());

    selectButton.setColorFilter(ThemeColors.getImageButtonColor());
    selectButton.setOnClickListener(new SelectClickListener(this));
    cancelButton.setOnClickListener(new CancelClickListener(this));
    createFolderButton.setOnClickListener(new CreateFolderClickListener(this));

    loadDirectory(directory);

    listView.setOnItemClickListener(new FileItemClickListener(this));
  }

  final void loadDirectory(LocalFile directory) {
    new LoadDirectoryTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LocalFile[]{directory});
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    listView.setAdapter(adapter);
  }

  public void onEvent(NewFolderEvent event) {
    LocalFile folder = new LocalFile(currentDirectory, event.name);
    // The folder is opened only when the check task reports success.
    new CheckDirectoryTask(this, folder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LocalFile[]{folder});
  }
}
