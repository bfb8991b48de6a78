/*
 * Shows a dialog listing uids for the user to pick from. showPicker stores the list and an
 * ownership value in the fragment arguments. onCreateDialog reads the list back and attaches the
 * adapter and the click listener; the listener later reads the ownership value.
 */
package com.jrummyapps.android.fileproperties.uidpicker;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jrummyapps.android.fileproperties.LayoutIds;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.widget.jazzylistview.JazzyListView;

import java.util.ArrayList;

public class UidPickerDialog extends DialogFragment {

  /**
   * Read by the adapter and the click listener, and assigned only in onCreateDialog from the
   * arguments.
   */
  ArrayList uids;

  public static void showPicker(Activity activity, ArrayList uids, int ownership) {
    DialogFragment dialog = new UidPickerDialog();
    Bundle args = new Bundle();
    args.putParcelableArrayList("uids", uids);
    args.putInt("ownership", ownership);
    dialog.setArguments(args);
    dialog.show(activity.getFragmentManager(), "UidPickerDialog");
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Reading from the arguments rather than keeping a field lets a recreated fragment rebuild its
    // list.
    uids = getArguments().getParcelableArrayList("uids");

    View view = getActivity().getLayoutInflater().inflate(LayoutIds.fileproperties__dialog_uid_picker, null, false);
    JazzyListView listView = (JazzyListView) view.findViewById(android.R.id.list);
    listView.setAdapter(new UidAdapter(this));
    listView.setOnItemClickListener(new UidClickListener(this));

    // The cancel button has no listener, so it only closes the dialog and posts no selection.
    return new AlertDialog.Builder(getActivity())
        .setTitle(ResourceIds.owner_and_group)
        .setView(view)
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

}
