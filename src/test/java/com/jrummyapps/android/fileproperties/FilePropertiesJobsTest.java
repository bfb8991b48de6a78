/*
 * Drives the file-properties screen end to end under Robolectric, opening it on a temporary text
 * file, folder or APK through Screens.open and reading what each tab shows. Background work is
 * waited on with Screens.await, which pumps the main looper until a condition holds, so each check
 * runs only after the screen's tasks have posted their results. Expected values come from the
 * host's own command-line tools (md5sum, sha1sum, id) through run(), not from the app. After chmod
 * and chown are applied, the real file on disk is checked. Each test gets its own TemporaryFolder,
 * so files made in one test never show up in another.
 */
package com.jrummyapps.android.fileproperties;

import static com.jrummyapps.android.fileproperties.Screens.await;
import static com.jrummyapps.android.fileproperties.Screens.open;
import static com.jrummyapps.android.fileproperties.Screens.page;
import static com.jrummyapps.android.fileproperties.Screens.row;
import static com.jrummyapps.android.fileproperties.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jrummyapps.android.fileproperties.activities.FilePropertiesActivity;
import com.jrummyapps.android.fileproperties.fragments.AppDetailsFragment;
import com.jrummyapps.android.fileproperties.fragments.ChecksumFragment;
import com.jrummyapps.android.fileproperties.fragments.FileGroupFragment;
import com.jrummyapps.android.fileproperties.fragments.FilePropertiesFragment;
import com.jrummyapps.android.fileproperties.fragments.FileTypesFragment;
import com.jrummyapps.android.fileproperties.fragments.PermissionsFragment;
import com.jrummyapps.android.fileproperties.models.Uid;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;

import com.jrummyapps.busybox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job of the file-properties screen, reached as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class FilePropertiesJobsTest {

  /**
   * A fresh folder for each test. Some tests open its root as a folder, so every file a test
   * creates there changes that folder's counts and lists.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Reads the tab titles in tab order. Every tab is assumed to have a non-null text, or toString()
   * throws.
   */
  static List<String> tabs(FilePropertiesActivity activity) {
    TabLayout tabLayout = activity.findViewById(R.id.tabs);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < tabLayout.getTabCount(); i++) titles.add(tabLayout.getTabAt(i).getText().toString());
    return titles;
  }

  /**
   * Starts a host command and returns only the first line of its standard output, or null if it
   * prints nothing. The process is not waited on and stderr is not read. A tool that is missing
   * surfaces as an IOException from start().
   */
  static String run(String... command) throws Exception {
    Process process = new ProcessBuilder(command).start();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
      return reader.readLine();
    }
  }

  /**
   * Writes 17 bytes: "hello" (5) + space (1) + "properties" (10) + newline (1). That is the "17 B"
   * the Size row must show.
   */
  File textFile() throws Exception {
    File file = tmp.newFile("notes.txt");
    Files.write(file.toPath(), "hello properties\n".getBytes(StandardCharsets.UTF_8));
    return file;
  }

  /**
   * A text file gets three tabs and a folder gets four, and the copy-path menu item must put
   * exactly the file's path on the clipboard.
   */
  @Test public void screenShowsTheTabsThatFitAndCopiesThePath() throws Exception {
    FilePropertiesActivity activity = open(textFile());
    assertEquals(List.of("Properties", "Checksums", "Permissions"), tabs(activity));
    shadowOf(activity).clickMenuItem(FilePropertiesViewIds.action_copy_path);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(new File(tmp.getRoot(), "notes.txt").getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // The temp root is a folder, so it gets the folder set of tabs instead.
    assertEquals(List.of("Properties", "File types", "Large files", "Permissions"), tabs(open(tmp.getRoot())));
  }

  @Test public void propertiesTabShowsTheFileAndScansAFolder() throws Exception {
    File file = textFile();
    View page = page(open(file), FilePropertiesFragment.class).getView();
    TableLayout table = page.findViewById(FilePropertiesViewIds.table_properties);
    // The table is filled in asynchronously, so the test waits for the Path row before reading any
    // row.
    await(() -> row(table, "Path") != null);
    assertEquals(file.getPath(), row(table, "Path"));
    assertEquals("17 B", row(table, "Size"));

    // The root now holds notes.txt and sub/a.bin, so the scan must count 2 files and 1 folder
    // (sub), with the root itself not counted.
    tmp.newFolder("sub");
    Files.write(new File(tmp.getRoot(), "sub/a.bin").toPath(), new byte[3000]);
    TableLayout folderTable = page(open(tmp.getRoot()), FilePropertiesFragment.class).getView()
        .findViewById(FilePropertiesViewIds.table_properties);
    // The test waits on Files rather than Path because the counts arrive only when the directory
    // scan finishes.
    await(() -> "2".equals(row(folderTable, "Files")));
    assertEquals("1", row(folderTable, "Folders"));
  }

  @Test public void checksumsAreMd5sumAndSha1sumAndCompare() throws Exception {
    File file = textFile();
    View md5 = page(open(file), ChecksumFragment.class).getView().findViewById(FilePropertiesViewIds.md5layout);
    // Both layouts sit under the same parent, so the sha1 layout is found from md5's parent.
    View sha1 = ((View) md5.getParent()).findViewById(FilePropertiesViewIds.sha1layout);
    // Both checksums are computed in the background, so the test waits until both text views are
    // non-empty.
    await(() -> !text(md5, FilePropertiesViewIds.textview_checksum).isEmpty() && !text(sha1, FilePropertiesViewIds.textview_checksum).isEmpty());
    // md5sum prints the hash, then spaces, then the path, so the first space-separated token is
    // the hash. equalsIgnoreCase accepts the screen showing it in either case.
    String md5sum = run("md5sum", file.getPath()).split(" ")[0];
    assertTrue(md5sum.equalsIgnoreCase(text(md5, FilePropertiesViewIds.textview_checksum)));
    assertTrue(run("sha1sum", file.getPath()).split(" ")[0].equalsIgnoreCase(text(sha1, FilePropertiesViewIds.textview_checksum)));

    ((EditText) md5.findViewById(FilePropertiesViewIds.edittext)).setText(md5sum);
    // Typing the matching hash into the compare field makes the layout report the match as its
    // error text.
    assertEquals("Checksums are the same", ((TextInputLayout) md5.findViewById(FilePropertiesViewIds.textinputlayout)).getError().toString());
  }

  @Test public void folderTabsGroupTheFilesAndOpenALargeFile() throws Exception {
    // photo.jpg (5000 B) is larger than song.mp3 (2000 B), and this test's folder holds only these
    // two files.
    Files.write(tmp.newFile("photo.jpg").toPath(), new byte[5000]);
    Files.write(tmp.newFile("song.mp3").toPath(), new byte[2000]);
    FilePropertiesActivity activity = open(tmp.getRoot());
    ViewGroup groups = page(activity, FileGroupFragment.class).getView().findViewById(FilePropertiesViewIds.layout);
    // The groups are filled by background work, so the test waits for at least one child.
    await(() -> groups.getChildCount() > 0);
    assertEquals("Images", text(groups.getChildAt(0), FilePropertiesViewIds.file_name));
    // The test expects Music at child 2, not child 1, and checks only positions 0 and 2.
    assertEquals("Music", text(groups.getChildAt(2), FilePropertiesViewIds.file_name));

    ViewGroup large = page(activity, FileTypesFragment.class).getView().findViewById(FilePropertiesViewIds.layout);
    await(() -> large.getChildCount() > 0);
    // The larger file, photo.jpg at 5000 B, is expected as the first entry.
    assertEquals("photo.jpg", text(large.getChildAt(0), FilePropertiesViewIds.file_name));
    ((ViewGroup) large.getChildAt(0)).getChildAt(0).performClick();
    // Lets the work posted by the click run, so the picker dialog has been added before it is
    // looked up by its tag.
    Screens.idle();
    assertNotNull(activity.getFragmentManager().findFragmentByTag("FileIntentPickerDialog"));
  }

  @Test public void permissionsTabAppliesChmodAndChown() throws Exception {
    File file = textFile();
    FilePropertiesActivity activity = open(file);
    View page = page(activity, PermissionsFragment.class).getView();
    // rw-r----- ticks owner read and write plus group read, which gives 6, 4 and 0 with no special
    // bits, so 0640.
    Screens.tick(page, "rw-r-----");
    assertEquals("0640", text(page, FilePropertiesViewIds.text_octal));
    page.findViewById(FilePropertiesViewIds.button_apply_chmod).performClick();
    // chmod runs in the background, so the test polls the real file's mode and treats a failed
    // read as not done yet.
    await(() -> {
      try {
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())).equals("rw-r-----");
      } catch (Exception e) {
        return false;
      }
    });

    // The owner picker lists the Android ids; "nobody" also names a user of the host.
    View owner = page.findViewById(FilePropertiesViewIds.button_owner);
    // The click is repeated on each poll until the dialog appears, so the test does not depend on
    // the first click opening it.
    await(() -> {
      owner.performClick();
      return activity.getFragmentManager().findFragmentByTag("UidPickerDialog") != null;
    });
    DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("UidPickerDialog");
    ListView uids = picker.getDialog().findViewById(android.R.id.list);
    // Clicks every row whose Uid is named nobody. A null view is passed, so only the position and
    // id reach the listener.
    for (int i = 0; i < uids.getAdapter().getCount(); i++) {
      if ("nobody".equals(((Uid) uids.getAdapter().getItem(i)).name)) uids.performItemClick(null, i, i);
    }
    assertEquals("nobody", text(page, FilePropertiesViewIds.text_owner));
    page.findViewById(FilePropertiesViewIds.button_apply_chown).performClick();
    // The expected uid comes from the host's id command because chown acts on the real host file.
    int nobody = Integer.parseInt(run("id", "-u", "nobody"));
    await(() -> {
      try {
        // unix:uid comes back as an Integer, so it is compared boxed. An exception keeps the poll
        // going.
        return Integer.valueOf(nobody).equals(Files.getAttribute(file.toPath(), "unix:uid"));
      } catch (Exception e) {
        return false;
      }
    });
  }

  @Test public void apkShowsItsPackageAndVersion() throws Exception {
    File apk = tmp.newFile("app.apk");
    // The running app's own package file serves as the APK, so the expected package name and
    // version are this app's.
    Files.copy(new File(RuntimeEnvironment.getApplication().getPackageResourcePath()).toPath(), apk.toPath(),
        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    FilePropertiesActivity activity = open(apk);
    // For an APK, the first tab is App info.
    assertEquals("App info", tabs(activity).get(0));
    View page = page(activity, AppDetailsFragment.class).getView();
    TableLayout table = page.findViewById(FilePropertiesViewIds.properties_table);
    // The app details load asynchronously, so the test waits for the Package name row.
    await(() -> row(table, "Package name") != null);
    assertEquals("com.jrummyapps.busybox", row(table, "Package name"));
    assertEquals("1.0", ((TextView) page.findViewById(FilePropertiesViewIds.app_version)).getText().toString());

    // Installed (it is this app), but without root clearing the cache opens the app's settings.
    page.findViewById(FilePropertiesViewIds.button_clear_cache).performClick();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
  }
}
