/*
 * Drives the open-with picker reached from the file-properties screen's menu under Robolectric.
 * file() registers four apps in the shadow package manager, each with a view or send filter for a
 * MIME type, and creates an empty notes.txt. Each test then opens the screen, opens the picker and
 * reads or taps its rows. Started activities are read back from the application's shadow, and the
 * idle pauses after taps and clicks let the dialog's posted work run. One test also checks that
 * the chosen app is recorded in LastUsedAppStore and listed first when the picker is reopened.
 */
package com.jrummyapps.android.intentpicker;

import static com.jrummyapps.android.fileproperties.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.activities.FilePropertiesActivity;
import com.jrummyapps.android.resources2.ViewIds;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Open with, share, open as and properties, from the file-properties screen's "open with". */
@RunWith(RobolectricTestRunner.class)
public class IntentPickerJobsTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** Registers an app whose activity handles the action for the MIME type. */
  static ComponentName app(String pkg, String label, String action, String type) throws Exception {
    // The label is set directly so that picker rows show it. The CATEGORY_DEFAULT category lets
    // implicit activity intents resolve to the component.
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    ComponentName component = new ComponentName(pkg, pkg + ".Main");
    ActivityInfo info = pm.addActivityIfNotPresent(component);
    info.nonLocalizedLabel = label;
    IntentFilter filter = new IntentFilter(action);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType(type);
    pm.addIntentFilterForActivity(component, filter);
    return component;
  }

  static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Opens the picker from the screen's menu and returns it. */
  static DialogFragment picker(Activity activity) {
    shadowOf(activity).clickMenuItem(FilePropertiesViewIds.action_open_with);
    // Lets the dialog be added before it is looked up by its tag. The lookup returns null if the
    // dialog never appears.
    idle(100);
    return (DialogFragment) activity.getFragmentManager().findFragmentByTag("FileIntentPickerDialog");
  }

  static ListView list(DialogFragment dialog) {
    return dialog.getDialog().findViewById(android.R.id.list);
  }

  /** The labels of the rows, with section headers as "#title". */
  static List<String> rows(DialogFragment dialog) {
    List<String> rows = new ArrayList<>();
    ListView list = list(dialog);
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      // Anything that is not a ResolveInfo, such as a section header, becomes "#".
      rows.add(item instanceof ResolveInfo
          ? ((ResolveInfo) item).loadLabel(RuntimeEnvironment.getApplication().getPackageManager()).toString()
          : "#");
    }
    return rows;
  }

  /**
   * Searches depth-first for the first ListView at or under the view, returning null if there is
   * none.
   */
  static ListView listIn(android.view.View view) {
    if (view instanceof ListView) return (ListView) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        ListView list = listIn(group.getChildAt(i));
        if (list != null) return list;
      }
    }
    return null;
  }

  static void tap(DialogFragment dialog, int position) {
    AdapterView<?> list = list(dialog);
    // Passes a null view, so only the position and id reach the listener.
    list.performItemClick(null, position, position);
    idle(10);
  }

  static void click(DialogFragment dialog, int id) {
    dialog.getDialog().findViewById(id).performClick();
    // The long idle lets the button's work finish, such as starting an activity or re-listing the
    // apps.
    idle(1500);
  }

  static Intent started() {
    // Each call consumes one started intent, so it returns null when nothing new has been started.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  File file() throws Exception {
    app("com.example.notes", "Notes", Intent.ACTION_VIEW, "text/plain");
    app("com.example.editor", "Editor", Intent.ACTION_VIEW, "text/*");
    app("com.example.gallery", "Gallery", Intent.ACTION_VIEW, "image/*");
    app("com.example.mail", "Mail", Intent.ACTION_SEND, "*/*");
    return tmp.newFile("notes.txt");
  }

  @Test public void openWithListsTheTextAppsAndRemembersAlways() throws Exception {
    File file = file();
    Activity activity = open(file);
    DialogFragment dialog = picker(activity);
    // The app's own text editor comes first, in its own section.
    assertEquals(List.of("Text Editor", "#", "Editor", "Notes"), rows(dialog));
    // Position 3 is Notes. The first tap starts nothing, and a second tap on the same row starts
    // it.
    tap(dialog, 3);
    assertEquals(null, started());
    tap(dialog, 3);
    Intent intent = started();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.fromFile(file), intent.getData());
    assertEquals("com.example.notes", intent.getComponent().getPackageName());

    dialog = picker(activity);
    // When the picker is reopened, Notes is listed first, so position 3 now holds Editor.
    assertEquals(List.of("Notes", "Text Editor", "#", "Editor"), rows(dialog));
    tap(dialog, 3);
    // button2 starts the selected Editor and records it as the file's last-opened app.
    click(dialog, ViewIds.button2);
    assertEquals("com.example.editor", started().getComponent().getPackageName());
    assertEquals(new ComponentName("com.example.editor", "com.example.editor.Main"),
        LastUsedAppStore.getInstance().getLastOpenedWith(file));
  }

  @Test public void shareSendsTheFile() throws Exception {
    File file = file();
    DialogFragment dialog = picker(open(file));
    // imagebutton3 switches the list to the send handlers, and Mail is the only one registered.
    click(dialog, ViewIds.imagebutton3);
    assertEquals(List.of("Mail"), rows(dialog));
    tap(dialog, 0);
    click(dialog, ViewIds.button2);
    Intent intent = started();
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    // The file is sent as an EXTRA_STREAM file URI rather than as the intent's data.
    assertEquals(Uri.fromFile(file), intent.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  @Test public void openAsImageListsTheImageApps() throws Exception {
    Activity activity = open(file());
    // imagebutton1 opens the open-as dialog. Picking its first row re-lists the picker with only
    // the image handler.
    click(picker(activity), ViewIds.imagebutton1);
    DialogFragment openAs = (DialogFragment) activity.getFragmentManager().findFragmentByTag("OpenAsDialog");
    listIn(openAs.getDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
    idle(500);
    DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("FileIntentPickerDialog");
    assertEquals(List.of("Gallery"), rows(dialog));
  }

  @Test public void propertiesButtonOpensTheScreen() throws Exception {
    File file = file();
    // imagebutton2 hands the file to the properties screen with the same action and File extra
    // that Screens.open uses. The resolve check shows that this action maps to
    // FilePropertiesActivity.
    click(picker(open(file)), ViewIds.imagebutton2);
    Intent intent = started();
    assertEquals("com.jrummyapps.intent.FILE_PROPERTIES", intent.getAction());
    assertEquals(file, intent.getSerializableExtra("file"));
    assertEquals(FilePropertiesActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(intent, 0).activityInfo.name);
  }
}
