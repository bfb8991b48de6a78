/*
 * Shows a list of open source libraries with their licenses. The list lives in the libraries
 * field, which LibraryAdapter reads directly. It is restored from saved state when present;
 * otherwise it is loaded from the raw resource named by the intent's id extra. It is saved again
 * on each onSaveInstanceState. When the app theme is modified, inflated views are tinted and card
 * backgrounds recolored.
 */
package com.jrummyapps.android.legal.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.jrummyapps.android.base.ThemedAppCompatActivity;
import com.jrummyapps.android.resources.AppLayoutIds;
import com.jrummyapps.android.resources.Integers;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.tint.ViewTinter;
import com.jrummyapps.android.legal.model.OpenSourceLibrary;

import java.util.ArrayList;

public class OpenSourceLibrariesActivity extends ThemedAppCompatActivity {

  final ArrayList<OpenSourceLibrary> libraries = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restoring first means the resource is parsed only when nothing was saved or the saved list
    // was empty.
    if (savedInstanceState != null && savedInstanceState.containsKey("libraries")) {
      ArrayList<OpenSourceLibrary> libraries = savedInstanceState.getParcelableArrayList("libraries");
      if (libraries != null) {
        this.libraries.addAll(libraries);
      }
    }
    setContentView(AppLayoutIds.activity_open_source_libraries);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    final int id = getIntent().getIntExtra("id", Integers.open_source_libraries);
    if (libraries.isEmpty()) {
      libraries.addAll(OpenSourceLibrary.load(this, id));
    }
    ListView lvLibraries = (ListView) findView(android.R.id.list);
    lvLibraries.setAdapter(new LibraryAdapter(this));
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public View onViewCreated(View view, AttributeSet attrs) {
    // Unmodified themes return the view untouched. Otherwise CardViews get the theme background
    // before ViewTinter handles the rest.
    if (ThemeHelper.isThemeModified()) {
      if (view instanceof CardView) {
        ((CardView) view).setCardBackgroundColor(ThemeColors.getBackgroundColor(this.getActivity()));
      }
      return ViewTinter.tint(view, attrs);
    } else {
      return view;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The action bar's up arrow just closes this screen.
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Avatar URLs are not parceled, so restored libraries look them up again.
    outState.putParcelableArrayList("libraries", libraries);
  }

  @Override
  public int getThemeResource() {
    return ThemeHelper.getThemeId();
  }
}
