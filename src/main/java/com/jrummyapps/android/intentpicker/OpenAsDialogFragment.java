/*
 * Shows a list of broad MIME types to open a file as. A static list is built once, when the class
 * is first used. It pairs each type with a title and an empty sample file in the cache directory,
 * which TypeAdapter turns into an icon. The target file travels in the fragment arguments.
 * ItemClickListener acts on the chosen row.
 */
package com.jrummyapps.android.intentpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ListView;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.resources2.StringIds;
import com.jrummyapps.android.util.DisplayUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OpenAsDialogFragment extends DialogFragment {

  /** The file types */
  static final List<OpenAsItem> types = new ArrayList<OpenAsItem>();

  static {
    // Runs once, on first use of the class, and reads the application's cache directory, so the
    // application must already be available.
    File cacheDir = App.getApplication().getCacheDir();
    LocalFile image = new LocalFile(cacheDir, "temp.jpg");
    LocalFile audio = new LocalFile(cacheDir, "temp.mp3");
    LocalFile video = new LocalFile(cacheDir, "temp.mp4");
    LocalFile text = new LocalFile(cacheDir, "temp.odf");
    LocalFile archive = new LocalFile(cacheDir, "temp.zip");
    LocalFile unknown = new LocalFile(cacheDir, "temp.unknown");
    types.add(new OpenAsItem("image/*", StringIds.image, image));
    types.add(new OpenAsItem("audio/*", StringIds.music, audio));
    types.add(new OpenAsItem("video/*", StringIds.video, video));
    types.add(new OpenAsItem("text/*", StringIds.text, text));
    types.add(new OpenAsItem("application/zip", StringIds.archive, archive));
    types.add(new OpenAsItem("*/*", StringIds.any, unknown));
    // Creates each sample as an empty file. A file that already exists is left alone, and an
    // IOException is swallowed so that one failure does not stop class loading.
    for(OpenAsItem item : types) {
      try {
        item.file.createNewFile();
      } catch(IOException ignored) {
      }
    }
  }

  /**
   * The file is stored as a Serializable under "file" and read back under the same key in
   * onCreateDialog. Because it sits in the arguments bundle, it survives the fragment being
   * recreated.
   */
  public static OpenAsDialogFragment newInstance(File file) {
    final OpenAsDialogFragment dialog = new OpenAsDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("file", file);
    dialog.setArguments(arguments);
    return dialog;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    File file = (File) getArguments().getSerializable("file");

    // The list is built in code, with 16dp of top padding converted to pixels.
    ListView listView = new ListView(getActivity());
    listView.setPadding(0, DisplayUtils.dpToPx(16.0F), 0, 0);
    listView.setOnItemClickListener(new ItemClickListener(this, file));
    listView.setAdapter(new TypeAdapter(this));

    // The neutral button has no listener, so tapping it only closes the dialog.
    return new AlertDialog.Builder(getActivity())
        .setTitle(StringIds.open_as_type)
        .setView(listView)
        .setNeutralButton(android.R.string.cancel, null)
        .create();
  }
}
