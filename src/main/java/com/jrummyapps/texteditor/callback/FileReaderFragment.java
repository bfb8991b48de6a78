/*
 * Starts FileLoadTask for the file passed in the arguments and shows progress only if the load is
 * slow. The load starts once, on first view creation, and ShowProgressRunnable is posted on the
 * app handler 300 ms later. Once that runnable sets progressVisible, each ProgressUpdate's percent
 * is shown.
 */
package com.jrummyapps.texteditor.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.base.BaseFragment;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.widget.cpb.CircularProgressBar;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.io.FileLoadTask;
import com.jrummyapps.texteditor.io.ProgressUpdate;

public class FileReaderFragment extends BaseFragment {

  public static FileReaderFragment newInstance(LocalFile file) {
    FileReaderFragment fragment = new FileReaderFragment();
    Bundle args = new Bundle();
    args.putParcelable("file", file);
    fragment.setArguments(args);
    return fragment;
  }

  CircularProgressBar progressBar;
  TextView progressText;
  boolean progressVisible;

  private final Runnable showProgressTask = new ShowProgressRunnable(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lasts from onCreate to onDestroy.
    BusRegistrar.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    BusRegistrar.unregister(this);
    // Removing the pending show task keeps it from touching the views after destruction.
    App.getHandler().removeCallbacks(showProgressTask);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.editor__fragment_file_reader, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    progressText = (TextView) findView(ViewIds.progress_text);
    progressBar = (CircularProgressBar) findView(ViewIds.progress);

    // A recreated fragment neither reloads the file nor reposts the show task.
    if (savedInstanceState == null) {
      LocalFile file = getArguments().getParcelable("file");
      FileLoadTask.load(file);
      // progress views only appear if loading takes longer than the delay
      App.getHandler().postDelayed(showProgressTask, 300);
    }
  }

  public void onEvent(ProgressUpdate update) {
    if (progressVisible) {
      // A percent of 42 shows as "42%". Updates that arrive before the views are shown are
      // dropped.
      progressText.setText(String.format("%d%%", update.percent));
    }
  }

}
