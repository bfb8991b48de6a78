/*
 * Builds the appearance screen, shows the current theme colors in three color preferences and lets
 * the user change them through a color picker dialog. A color preference click maps the
 * preference's title to dialog id 0, 1 or 2; the picker reports back through onColorSelected with
 * that id, which stores the color in ThemeColors and on the preference. It then posts a
 * ThemeEventRunnable half a second later, which broadcasts a ColorSchemeChangedEvent on the bus.
 * The navigation bar switch stays only on KitKat and later where the status bar tinter reports
 * tint support; elsewhere it is disabled and removed. The theme row opens
 * ColorPaletteChooserActivity.
 */
package com.jrummyapps.android.preferences.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.colorpicker.dialog.ColorPickerDialog;
import com.jrummyapps.android.colorpicker.dialog.ColorPickerListener;
import com.jrummyapps.android.colorpicker.preference.ColorPreferenceListener;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.resources.Prefs;
import com.jrummyapps.android.theme.ColorScheme;
import com.jrummyapps.android.theme.ColorSchemeChangedEvent;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.tint.StatusBarTinter;
import com.jrummyapps.android.tint.ThemeInfo;
import com.jrummyapps.android.toast.ToastUtils;
import com.jrummyapps.android.colorpicker.preference.ColorPreference;
import com.jrummyapps.android.preferences.activities.ColorPaletteChooserActivity;
import com.reporting.errors.ErrorReporter;

public class AppearanceFragment extends PreferenceFragment implements
        OnPreferenceChangeListener,
        OnPreferenceClickListener,
        ColorPickerListener,
        ColorPreferenceListener {

    private Preference applicationTheme;
    private ColorPreference primaryColor;
    private ColorPreference accentColor;
    private ColorPreference backgroundColor;
    private SwitchPreference colorNavigationBar;

    /**
     * Returns the preference resource for this fragment. Subclasses can override.
     *
     * @return The preference resource for this fragment
     */
    public int getPreferencesResource() {
        // Any resource a subclass returns must still declare the keys looked up in onCreate, with
        // the same preference types, or the lookups and casts there fail.
        return Prefs.prefs_appearance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(getPreferencesResource());

        applicationTheme = findPreference("application_theme");
        // These casts throw ClassCastException if the resource declares another preference type
        // under these keys.
        primaryColor = (ColorPreference) findPreference("primary_color");
        accentColor = (ColorPreference) findPreference("accent_color");
        backgroundColor = (ColorPreference) findPreference("background_color");
        colorNavigationBar = (SwitchPreference) findPreference("color_navigation_bar");
        // Swatches start from the stored theme colors, before any listener is attached.
        primaryColor.setColor(ThemeColors.getPrimaryColor());
        accentColor.setColor(ThemeColors.getAccentColor());
        backgroundColor.setColor(ThemeColors.getBackgroundColor(getActivity()));
        primaryColor.setListener(this);
        accentColor.setListener(this);
        backgroundColor.setListener(this);
        applicationTheme.setOnPreferenceClickListener(this);

        StatusBarTinter tinter = StatusBarTinter.forActivity(getActivity());
        final ThemeInfo themeInfo = tinter.getThemeInfo();

        // Both the API level and the tinter's own report must hold before the switch is allowed to
        // act.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && themeInfo.isTintSupported()){
            colorNavigationBar.setOnPreferenceChangeListener(this);
        } else {
            // This device does not support translucent navigation bars
            colorNavigationBar.setEnabled(false);

            // Removal needs the "appearance" category; if it is absent the switch stays on screen,
            // only disabled.
            PreferenceCategory appearance = (PreferenceCategory) findPreference("appearance");
            if(appearance != null) {
                appearance.removePreference(colorNavigationBar);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if(preference == applicationTheme) {
            Intent intent = new Intent(getActivity(), ColorPaletteChooserActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Broadcasts the current scheme so listeners reapply it; returning true lets the switch
        // store its new value.
        if(preference == colorNavigationBar) {
            BusRegistrar.post(new ColorSchemeChangedEvent(ColorScheme.getCurrent()));
            return true;
        }

        return false;
    }

    @Override
    public void onColorPreferenceClick(String title, int color) {

        int id;

        // Titles are compared as strings, and the ids 0, 1 and 2 must match the cases in
        // onColorSelected; if two preferences share a title the first match wins, and an unknown
        // title throws.
        if(title.equals(primaryColor.getTitle().toString()))
            id = 0;
        else if(title.equals(accentColor.getTitle().toString()))
            id = 1;
        else if(title.equals(backgroundColor.getTitle().toString()))
            id = 2;
        else
            throw new RuntimeException("ColorPreference with unknown title: " + title);

        // The id given here comes back as dialogId in onColorSelected, tying the chosen color to
        // its preference.
        DialogFragment dialog = ColorPickerDialog.newInstance(id, color, false);
        // Any Throwable while showing the dialog is reported and a toast is shown instead of
        // crashing the screen.
        try {
            dialog.show(getFragmentManager(), "ColorPickerDialogFragment");
        } catch (Throwable e){
            ErrorReporter.report(e);
            ToastUtils.show("Something went wrong. The error has been reported.");
        }

    }

    @Override
    public void onColorSelected(int dialogId, int color) {

        ThemeColors themeColors = ThemeColors.getInstance();

        // An id other than 0, 1 or 2 changes nothing here, but the delayed event below is still
        // posted.
        switch (dialogId){

            case 0:
                themeColors.withPrimary(color);
                primaryColor.setColor(color);
                break;

            case 1:
                themeColors.withAccent(color);
                accentColor.setColor(color);
                break;

            case 2:
                themeColors.withBackground(color);
                backgroundColor.setColor(color);
                break;

        }

        // The runnable reads ColorScheme.getCurrent when it runs, 500 ms later, not at the moment
        // of selection.
        App.getHandler().postDelayed(new ThemeEventRunnable(this), 500);

    }

    @Override
    public void onDialogDismissed(int id) {
        // Nothing to do on dismiss
    }

}
