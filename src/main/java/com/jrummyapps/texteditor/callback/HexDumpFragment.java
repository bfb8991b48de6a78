/*
 * Lists prepared hex dump lines for a file, read from the arguments that newInstance sets, through
 * HexDumpAdapter. onViewCreated styles the list, fills it and puts the formatted file path in the
 * action bar subtitle. The options menu offers printing the stripped text and opening the file's
 * properties. The file field is set only in onViewCreated, so both menu actions depend on the view
 * having been created.
 */
package com.jrummyapps.texteditor.callback;

import android.app.ActionBar;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.jrummyapps.android.fileproperties.activities.FilePropertiesActivity;
import com.jrummyapps.android.formatting.PathFormatter;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.texteditor.DrawableIds;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.printing.PrintUtils;

import java.util.ArrayList;

public class HexDumpFragment extends ListFragment {

  public static HexDumpFragment newInstance(LocalFile file, ArrayList<String> lines) {
    HexDumpFragment fragment = new HexDumpFragment();
    Bundle args = new Bundle();
    args.putParcelable("file", file);
    args.putStringArrayList("lines", lines);
    fragment.setArguments(args);
    return fragment;
  }

  private LocalFile file;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    file = getArguments().getParcelable("file");

    ListView list = getListView();
    // Sets 5dp padding on every side, with no dividers and no selector highlight.
    // SCROLLBARS_OUTSIDE_OVERLAY draws the scrollbar over the padding instead of inside the
    // content.
    int padding = DisplayUtils.dpToPx(5);
    list.setPadding(padding, padding, padding, padding);
    list.setDivider(null);
    list.setSelector(android.R.color.transparent);
    list.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    list.setDividerHeight(0);
    list.setAdapter(new HexDumpAdapter(this, getActivity(), getArguments().getStringArrayList("lines")));
    list.setFastScrollEnabled(true);
    // The lines are already in hand, so the list replaces the ListFragment's loading indicator at
    // once.
    setListShown(true);

    final PathFormatter info = new PathFormatter();
    info.setPath(file.path);

    // The support action bar wins when the host is an AppCompatActivity that has one. The early
    // return skips the platform bar, which is used only otherwise.
    if (getActivity() instanceof AppCompatActivity) {
      android.support.v7.app.ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setSubtitle(info.format());
        return;
      }
    }
    ActionBar actionBar = getActivity().getActionBar();
    if (actionBar != null) {
      actionBar.setSubtitle(info.format());
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Print is added only on API 19 and up, so action_print never arrives on older devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      menu.add(Menu.NONE, ViewIds.action_print, Menu.NONE, TextEditorStringIds.print)
          .setIcon(DrawableIds.ic_printer_white_24dp)
          .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    menu.add(Menu.NONE, ViewIds.action_properties, Menu.NONE, TextEditorStringIds.properties)
        .setIcon(DrawableIds.ic_information_white_24dp)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == ViewIds.action_print) {
      // The cast holds because onViewCreated set a HexDumpAdapter directly. The printed text has
      // the color tags removed.
      final String text = ((HexDumpAdapter) getListView().getAdapter()).getPlainText();
      PrintUtils.print(getActivity(), file.path, text);
      return true;

    } else if (itemId == ViewIds.action_properties) {
      Intent intent = new Intent(getActivity(), FilePropertiesActivity.class);
      // The cast picks the Parcelable overload of putExtra.
      intent.putExtra("file", (Parcelable) file);
      startActivity(intent);
      return true;

    } else {
      return super.onOptionsItemSelected(item);
    }
  }

}
