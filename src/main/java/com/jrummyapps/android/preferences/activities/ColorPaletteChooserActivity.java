/*
 * Shows every available color scheme in a grid and applies the one the user taps. On create it
 * finds the current scheme's index and scrolls the grid there. If the current scheme is not in the
 * available list, it is inserted at the front first. A tap passes a record with the theme and
 * device details to a_2.c().a, applies the scheme, refreshes the grid, posts a
 * ColorSchemeChangedEvent on the event bus and recreates the activity.
 */
package com.jrummyapps.android.preferences.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.a.a.a.a_2;
import com.a.a.a.s;
import com.jrummyapps.android.application.App;
import com.jrummyapps.android.base.ThemedAppCompatActivity;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.preferences.adapters.ColorSchemeAdapter;
import com.jrummyapps.android.resources.AppLayoutIds;
import com.jrummyapps.android.theme.ColorScheme;
import com.jrummyapps.android.theme.ColorSchemeChangedEvent;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.widget.jazzylistview.JazzyGridView;

import java.util.ArrayList;

public class ColorPaletteChooserActivity extends ThemedAppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * The adapter is given this same list object, so an entry inserted here also shows in the
     * grid.
     */
    private final ArrayList colors = ColorScheme.getAvailableSchemes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutIds.activity_color_palette_chooser);

        // -1 means not found; the loop stops at the first current scheme.
        int selectedIndex = -1;
        int size = colors.size();
        for (int i = 0; i < size; i++) {
            ColorScheme colorScheme = (ColorScheme) colors.get(i);
            if (colorScheme.isCurrent()) {
                selectedIndex = i;
                break;
            }
        }

        // Example: with five schemes and none current, the current one is inserted at index 0, the
        // list grows to six and the grid selects position 0.
        if (selectedIndex == -1) {
            selectedIndex = 0;
            colors.add(selectedIndex, ColorScheme.getCurrent());
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        JazzyGridView gridView = (JazzyGridView) findViewById(android.R.id.list);
        gridView.setTransitionEffect(14);
        gridView.setAdapter(new ColorSchemeAdapter(this, colors));
        gridView.setSelection(selectedIndex);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow enabled in onCreate, closes the activity; other items go to the
        // superclass.
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ColorSchemeAdapter adapter = (ColorSchemeAdapter) parent.getAdapter();
        // The adapter's list is the colors field, so position indexes straight into it.
        ColorScheme colorScheme = (ColorScheme) adapter.getItem(position);

        a_2.c()
                .a(new s("Theme change")
                        .a("theme", colorScheme.name)
                        .a("device", Build.DEVICE)
                        .a("model", Build.MODEL)
                        .a("app_version", App.getPackageInfo().versionName)
                        .a("android_version", Build.VERSION.RELEASE)
                );

        // apply runs before the refresh and the bus post, so both follow the newly applied scheme.
        // recreate then rebuilds the activity.
        colorScheme.apply();

        adapter.notifyDataSetChanged();
        BusRegistrar.post(new ColorSchemeChangedEvent(colorScheme));

        recreate();
    }

    @Override
    public int getThemeResource() {
        return ThemeHelper.getThemeId();
    }
}
