/*
 * Shows the directory picker as a themed sliding dialog and reports the picked directory. The
 * static open methods pass the starting directory and an event id through the fragment's
 * arguments. onCreateDialog builds a DirectoryPickerView inside a PickerDialog and registers the
 * view with the event bus; onDestroyView undoes that registration. A choice is posted as a
 * FolderEvent and also handed to the activity if it implements DirectoryPickedListener. Closing
 * without a choice tells a DismissListener activity instead.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;

import com.jrummyapps.busybox.StyleResources;
import com.jrummyapps.android.directorypicker.widget.DirectoryPickerView;
import com.jrummyapps.android.directorypicker.widget.PickerListener;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.theme.ThemeHelper;

public class DirectoryPickerFragment extends DialogFragment implements PickerListener {

  /**
   * Set before the dialog closes on a selection, so onDismiss can tell a choice from a cancel.
   */
  private boolean fileChosen;
  private DirectoryPickerView pickerView;

  public static void open(Activity activity) {
    openAt(activity, new LocalFile(Environment.getExternalStorageDirectory()));
  }

  public static void openAt(Activity activity, LocalFile currentDirectory) {
    openAtWithEvent(activity, currentDirectory, -1);
  }

  /**
   * eventId is copied into every FolderEvent this dialog posts; the shorter open methods pass -1.
   */
  public static void openAtWithEvent(Activity activity, LocalFile currentDirectory, int eventId) {
    DirectoryPickerFragment dialog = new DirectoryPickerFragment();
    Bundle args = new Bundle();
    args.putParcelable("directory", currentDirectory);
    args.putInt("event_id", eventId);
    dialog.setArguments(args);
    dialog.show(activity.getFragmentManager(), "DirectoryPickerDialog");
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    int theme = ThemeHelper.isDarkTheme() ?
            StyleResources.Theme_Dark_NoActionBar_SlidineUpDialog :
            StyleResources.Theme_Light_NoActionBar_SlidineUpDialog;

    LocalFile currentDirectory = getArguments().getParcelable("directory");
    // A missing or deleted start directory falls back to primary external storage.
    if (currentDirectory == null || !currentDirectory.exists()) {
      currentDirectory = new LocalFile(Environment.getExternalStorageDirectory());
    }

    pickerView = new DirectoryPickerView(getActivity(), this, currentDirectory);

    Dialog dialog = new PickerDialog(getActivity(), theme);
    dialog.setContentView(pickerView);

    BusRegistrar.register(pickerView);

    return dialog;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    BusRegistrar.unregister(pickerView);
  }

  @Override public void onDismiss(DialogInterface dialog) {
    if (!fileChosen && getActivity() instanceof DismissListener) {
      ((DismissListener) getActivity()).onDialogDismissed();
    }
    super.onDismiss(dialog);
  }

  @Override public void dismiss() {
    // Dismissing goes through the dialog's slide-out animation, which later dismisses the dialog
    // itself; that in turn reaches onDismiss.
    if (getDialog() instanceof PickerDialog) {
      ((PickerDialog) getDialog()).animateOut();
    } else {
      super.dismiss();
    }
  }

  @Override public void onNewFolder(LocalFile parent) {
    new NewFolderDialog().show(getFragmentManager(), "NewFolderDialog");
  }

  @Override public void onFileSelected(LocalFile file) {
    fileChosen = true;
    int eventId = getArguments().getInt("event_id", -1);
    BusRegistrar.post(new FolderEvent(file, eventId));
    if (getActivity() instanceof DirectoryPickedListener) {
      ((DirectoryPickedListener) getActivity()).onDirectoryPicked(file);
    }
    dismiss();
  }

  @Override public void onCancel() {
    dismiss();
  }
}
