/*
 * Drives the settings screens through Robolectric the way a user would: tapping preference rows,
 * the editor drawer's settings item, colour picker dialogs, palette cells and about links. It then
 * checks stored theme colours, bus events, started intents and component state. Before each test
 * the PreferenceStore, ThemeColors and EventBus singletons are nulled by reflection. Every
 * activity built through start is kept so close can tear it down. The helpers page, tap and picker
 * find pager fragments, preference rows and the colour dialog by their tags and keys.
 */
package com.jrummyapps.android.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.colorpicker.view.ColorPanelView;
import com.jrummyapps.android.colorpicker.view.ColorPickerView;
import com.jrummyapps.android.legal.activities.OpenSourceLibrariesActivity;
import com.jrummyapps.android.legal.model.OpenSourceLibrary;
import com.jrummyapps.android.links.AppLinks;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.preferences.activities.ColorPaletteChooserActivity;
import com.jrummyapps.android.preferences.activities.MainPreferenceActivity;
import com.jrummyapps.android.theme.ColorScheme;
import com.jrummyapps.android.theme.ColorSchemeChangedEvent;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.busybox.Ids;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.activities.LauncherActivity;
import com.jrummyapps.texteditor.activities.TextEditorSettings;
import com.jrummyapps.texteditor.callback.TextEditorPreferenceFragment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Each job of the settings screens, reached the way a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

  /** Collects the colour-scheme events the screens post on the bus. */
  public static class SchemeEvents {
    /**
     * Grows by one for each event passed to onEvent. Tests read its size to count how many scheme
     * changes were announced.
     */
    public final List<ColorSchemeChangedEvent> events = new ArrayList<>();

    public void onEvent(ColorSchemeChangedEvent event) {
      events.add(event);
    }
  }

  /**
   * Only the colour test registers it, but close unregisters it after every test.
   */
  private final SchemeEvents bus = new SchemeEvents();
  /**
   * Every controller built through start or added directly, kept so close can take each one down
   * the lifecycle.
   */
  private final List<ActivityController<?>> screens = new ArrayList<>();

  /**
   * Each test has a new Application: drops the stores an earlier test built for its own, and the
   * bus on which that test's screens may still be registered.
   */
  @Before
  public void freshStores() throws Exception {
    // getDeclaredField throws NoSuchFieldException if any of the three fields is renamed, which
    // fails every test in this class before it starts.
    Field[] singletons = {PreferenceStore.class.getDeclaredField("instance"),
        ThemeColors.class.getDeclaredField("instance"),
        EventBus.class.getDeclaredField("defaultInstance")};
    for (Field singleton : singletons) {
      // The fields are not public, so they must be made accessible first. The null target passed
      // to set works only because they are static.
      singleton.setAccessible(true);
      singleton.set(null, null);
    }
  }

  /** Closes the screens, so they leave the bus before the next test posts on it. */
  @After
  public void close() {
    BusRegistrar.unregister(bus);
    for (ActivityController<?> screen : screens) {
      screen.pause().stop().destroy();
    }
  }

  <T extends Activity> ActivityController<T> start(Class<T> type) {
    // setup runs create, start, postCreate, resume and visible, so the returned screen is laid out
    // and its fragments are attached.
    ActivityController<T> screen = Robolectric.buildActivity(type).setup();
    screens.add(screen);
    return screen;
  }

  <T extends Activity> T open(Class<T> type) {
    // For tests that need only the activity. Its controller is still remembered for teardown.
    return start(type).get();
  }

  static Fragment page(MainPreferenceActivity activity, int position) {
    // Builds the tag a FragmentPagerAdapter gives its pages: pager id 42 and position 1 give
    // "android:switcher:42:1". The result is null if that page has not been created.
    return activity.getFragmentManager().findFragmentByTag(
        "android:switcher:" + activity.getPager().getId() + ":" + position);
  }

  /** Taps the row of the preference with the given key, as a user would. */
  static void tap(PreferenceFragment fragment, String key) {
    // Needs the fragment's view, which exists once the activity has gone through setup. Rows are
    // matched by the key of their Preference item, not by position.
    ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
    ListAdapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      Object item = adapter.getItem(i);
      if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
        // performItemClick on a freshly built row runs the list's item-click path, which the
        // preference screen uses to dispatch the click, as a real tap does.
        list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
        // A click may post work to the main looper, such as showing a dialog fragment. Idling runs
        // it before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    // Reached when no row has this key, for example when the key changed or the row is on another
    // page.
    throw new AssertionError("no row " + key);
  }

  @Test
  public void theDrawersSettingsOpenWithThreeTabsAndTheEditorSwitches() {
    LauncherActivity editor = open(LauncherActivity.class);
    ((NavigationView) editor.findViewById(ViewIds.navigation_drawer)).getMenu()
        .performIdentifierAction(ViewIds.action_settings, 0);
    // Robolectric records the started intent instead of launching it, so the settings activity is
    // built from that same intent.
    Intent intent = shadowOf(editor).getNextStartedActivity();
    assertEquals(TextEditorSettings.class.getName(), intent.getComponent().getClassName());
    screens.add(Robolectric.buildActivity(TextEditorSettings.class, intent).setup());
    // Index 1, because open added the launcher's controller first.
    TextEditorSettings activity = (TextEditorSettings) screens.get(1).get();

    assertEquals(3, activity.getTabs().length);
    assertEquals(3, activity.getPager().getAdapter().getCount());
    PreferenceFragment settings = (PreferenceFragment) page(activity, 0);
    assertTrue(settings instanceof TextEditorPreferenceFragment);
    assertNotNull(settings.findPreference("display_hex_dump"));
    // getView is non-null only once the third page's fragment has been created and inflated.
    assertNotNull(page(activity, 2).getView());

    tap(settings, "launcher_texteditoractivity"); // hides the launcher icon
    // The package manager shadow must now report the launcher activity's component as disabled.
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.getPackageManager()
        .getComponentEnabledSetting(new ComponentName(activity, LauncherActivity.class)));
  }

  @Test
  public void aPickedColourIsAppliedAndAnnounced() {
    // The controller is kept because the activity is recreated later, and screen.get() then
    // returns the new instance.
    ActivityController<MainPreferenceActivity> screen = start(MainPreferenceActivity.class);
    MainPreferenceActivity activity = screen.get();
    // Registered after setup, so only events caused by the tap below are counted.
    BusRegistrar.register(bus);

    tap((PreferenceFragment) page(activity, 0), "primary_color");
    DialogFragment picker = picker(activity);
    // The field is read from the dialog, which exists only because tap idled the looper after the
    // click.
    EditText hex = (EditText) picker.getDialog().findViewById(Ids.colorpickerview__hex);
    hex.requestFocus();
    hex.setText("336699");
    ((android.support.v7.app.AlertDialog) picker.getDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The first idle runs what the click posted. The 600 ms then let delayed main-looper work,
    // such as recreating the screen, run before the checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

    // The typed 336699 with full alpha added gives 0xFF336699, which is negative as an int.
    assertEquals(0xFF336699, ThemeColors.getPrimaryColor());
    assertEquals(1, bus.events.size());
    assertNotSame(activity, screen.get()); // recreated in the new colours

    // The page is looked up again on the recreated activity, since the old fragments belong to the
    // destroyed one.
    PreferenceFragment appearance = (PreferenceFragment) page(screen.get(), 0);
    tap(appearance, "color_navigation_bar");
    assertTrue(((SwitchPreference) appearance.findPreference("color_navigation_bar")).isChecked());
    // Toggling the navigation bar colour is announced too, bringing the count to two.
    assertEquals(2, bus.events.size());
  }

  @Test
  public void aTypedColourSurvivesARotation() {
    ActivityController<MainPreferenceActivity> screen = start(MainPreferenceActivity.class);
    tap((PreferenceFragment) page(screen.get(), 0), "accent_color");
    EditText hex = (EditText) picker(screen.get()).getDialog().findViewById(Ids.colorpickerview__hex);
    hex.requestFocus();
    hex.setText("336699");

    // Landscape qualifiers plus configurationChange recreate the activity as a rotation does. The
    // typed but unconfirmed hex text must survive that.
    RuntimeEnvironment.setQualifiers("+land");
    screen.configurationChange();
    shadowOf(Looper.getMainLooper()).idle();

    // The dialog is found again on the new activity. Both the new-colour panel and the picker view
    // must show the typed colour, not the earlier one.
    Dialog dialog = picker(screen.get()).getDialog();
    assertEquals(0xFF336699,
        ((ColorPanelView) dialog.findViewById(Ids.colorpickerview__color_panel_new)).getColor());
    assertEquals(0xFF336699,
        ((ColorPickerView) dialog.findViewById(Ids.colorpickerview__color_picker_view)).getColor());
    ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Confirming after the rotation stores the typed colour as the accent.
    assertEquals(0xFF336699, ThemeColors.getAccentColor());
  }

  static DialogFragment picker(Activity activity) {
    // The tag under which the screens add the colour picker, so the result is null when no picker
    // is showing.
    return (DialogFragment) activity.getFragmentManager().findFragmentByTag("ColorPickerDialogFragment");
  }

  @Test
  public void aTappedPaletteBecomesTheCurrentSchemeAndColoursTheActionBars() throws Exception {
    ActivityController<ColorPaletteChooserActivity> chooser = start(ColorPaletteChooserActivity.class);
    // Two palettes are tapped in turn, each with the primary colour it must set. The second pass
    // checks that the current marker and the colours move on from the first.
    String[] names = {"Midnight", "Teal"};
    int[] primaries = {0xFF212121, 0xFF009688};
    for (int n = 0; n < names.length; n++) {
      GridView grid = (GridView) chooser.get().findViewById(android.R.id.list);
      int tapped = -1;
      // The grid is searched by scheme name, so the test does not depend on palette order. tapped
      // stays -1 if no scheme has the name.
      for (int i = 0; i < grid.getAdapter().getCount(); i++) {
        if (names[n].equals(((ColorScheme) grid.getAdapter().getItem(i)).name)) {
          tapped = i;
        }
      }

      // A null view is enough, because the click is dispatched by position and id.
      grid.performItemClick(null, tapped, tapped);
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals(primaries[n], ThemeColors.getPrimaryColor());
      assertTrue(((ColorScheme) grid.getAdapter().getItem(tapped)).isCurrent());
      // The chooser's own bar and a newly started licences screen must both use the new primary
      // colour. The scheme name serves as the assertion message.
      assertEquals(names[n], primaries[n], actionBarColour(chooser.get()));
      assertEquals(names[n], primaries[n], actionBarColour(
          start(OpenSourceLibrariesActivity.class).get()));
    }
  }

  /** The colour the window action bar's container draws behind the bar. */
  static int actionBarColour(Activity activity) throws Exception {
    // getDeclaredField on the container's runtime class finds mBackground only if that class
    // declares it itself. The cast expects a plain ColorDrawable.
    View container = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
    Field background = container.getClass().getDeclaredField("mBackground");
    background.setAccessible(true);
    return ((ColorDrawable) background.get(container)).getColor();
  }

  @Test
  public void aboutOpensItsLinksAndHelpMailsABugReport() {
    MainPreferenceActivity activity = open(MainPreferenceActivity.class);
    // Each pair is a key on the second page and the URL its tap must open. The store link is built
    // from the package name, so it holds for any application id.
    String[][] links = {{"copyright", AppLinks.getWebsite()},
        {"facebook", AppLinks.getFacebookPageUrl()}, {"twitter", AppLinks.getTwitterPageUrl()},
        {"google_plus", AppLinks.getGooglePlusPageUrl()},
        {"privacy_policy", AppLinks.getPrivacyPolicyUrl()},
        {"terms_of_service", AppLinks.getTermsOfServiceUrl()},
        {"rate_the_app",
            "https://play.google.com/store/apps/details?id=" + activity.getPackageName()}};
    for (String[] link : links) {
      tap((PreferenceFragment) page(activity, 1), link[0]);
      // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
      // from its own tap.
      assertEquals(link[1], shadowOf(activity).getNextStartedActivity().getDataString());
    }

    ResolveInfo mailApp = new ResolveInfo();
    mailApp.activityInfo = new ActivityInfo();
    mailApp.activityInfo.packageName = "com.example.mail";
    mailApp.activityInfo.name = "Compose";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", AppLinks.getSupportEmail(), null)), mailApp);
    // From here on, any AsyncTask the tap starts runs inline on the calling thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    tap((PreferenceFragment) page(activity, 2), "report_a_bug");
    shadowOf(Looper.getMainLooper()).idle();

    // The report arrives as a chooser wrapping the mail intent, which must target the registered
    // app's package.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("com.example.mail", mail.getPackage());
    ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    // The last attached stream must be a file with content. Indexing with size - 1 needs at least
    // one attachment.
    assertTrue(new File(files.get(files.size() - 1).getPath()).length() > 0);
  }

  @Test
  public void theLicencesListShowsEveryLibrary() {
    // Not laid out, so no row looks up a GitHub avatar on the network.
    screens.add(
        Robolectric.buildActivity(OpenSourceLibrariesActivity.class).create().start().resume());
    // Index 0, because this is the only controller this test adds.
    OpenSourceLibrariesActivity activity = (OpenSourceLibrariesActivity) screens.get(0).get();
    ListView list = (ListView) activity.findViewById(android.R.id.list);

    assertEquals(7, list.getAdapter().getCount());
    OpenSourceLibrary first = (OpenSourceLibrary) list.getAdapter().getItem(0);
    assertEquals("Android Support Library", first.title);
    // The row's button must open the library's licence URL.
    list.getAdapter().getView(0, null, list).findViewById(Ids.btn1).performClick();
    assertEquals(first.licenseUrl, shadowOf(activity).getNextStartedActivity().getDataString());
  }

}
