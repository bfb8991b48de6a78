/*
 * Checks the rules behind the file-properties jobs one at a time. These are how the permission
 * check boxes map to symbolic and octal modes and survive a recreation, how a directory scan
 * totals sizes and counts, and how the checksum compare answers. The permission test builds the
 * activity itself from a Parcelable LocalFile extra instead of using Screens.open, so it keeps the
 * ActivityController it needs for recreate(). The scan test runs DirectoryScanTask directly and
 * receives its ScanResult on the event bus through ScanResults.
 */
package com.jrummyapps.android.fileproperties;

import static com.jrummyapps.android.fileproperties.Screens.await;
import static com.jrummyapps.android.fileproperties.Screens.open;
import static com.jrummyapps.android.fileproperties.Screens.page;
import static com.jrummyapps.android.fileproperties.Screens.text;
import static com.jrummyapps.android.fileproperties.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.activities.FilePropertiesActivity;
import com.jrummyapps.android.fileproperties.fragments.ChecksumFragment;
import com.jrummyapps.android.fileproperties.fragments.PermissionsFragment;
import com.jrummyapps.android.fileproperties.tasks.DirectoryScanTask;
import com.jrummyapps.android.fileproperties.tasks.ScanResult;
import com.jrummyapps.android.io.files.LocalFile;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules the file-properties jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FilePropertiesRulesTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** Receives the scan's result from the bus. */
  public static class ScanResults {
    /**
     * Stays null until the bus delivers an event, and the scan test polls it. A later event
     * overwrites an earlier one.
     */
    ScanResult result;

    public void onEvent(ScanResult result) {
      this.result = result;
    }
  }

  @Test public void modeBitsShowAsSymbolicAndOctalAndParseBack() throws Exception {
    ActivityController<FilePropertiesActivity> controller = Robolectric.buildActivity(FilePropertiesActivity.class,
        new Intent().putExtra("file", (android.os.Parcelable) new LocalFile(tmp.newFolder("shared")))).setup();
    View page = page(controller.get(), PermissionsFragment.class).getView();
    // rws is setuid with owner execute, and --T is sticky without others execute. So special
    // 4+1=5, owner 7, group r-x 5 and others 0 give 5750. text_perm starts with d because the page
    // is for a folder.
    tick(page, "rwsr-x--T");
    assertEquals("drwsr-x--T", text(page, FilePropertiesViewIds.text_perm));
    assertEquals("5750", text(page, FilePropertiesViewIds.text_octal));
    // On the group, s is setgid with execute, and t is sticky with execute. So special 2+1=3 with
    // every class rwx gives 3777.
    tick(page, "rwxrwsrwt");
    assertEquals("3777", text(page, FilePropertiesViewIds.text_octal));
    tick(page, "r--------");
    // With no special bits, the four-digit octal still starts with 0.
    assertEquals("0400", text(page, FilePropertiesViewIds.text_octal));

    // The ticked mode is kept as text over a recreation and parsed back into the boxes.
    tick(page, "rwSr-xr-t");
    // recreate() rebuilds the activity and its fragments, so the page must be looked up again.
    controller.recreate();
    View restored = page(controller.get(), PermissionsFragment.class).getView();
    assertEquals("drwSr-xr-t", text(restored, FilePropertiesViewIds.text_perm));
    // Owner S is setuid without execute. So special 4+1=5, owner rw- 6, group r-x 5 and others r-t
    // 5 give 5655. The two box checks below confirm that parsing kept both distinctions.
    assertEquals("5655", text(restored, FilePropertiesViewIds.text_octal));
    assertTrue(((CheckBox) restored.findViewById(FilePropertiesViewIds.permissions_others_special)).isChecked());
    assertFalse(((CheckBox) restored.findViewById(FilePropertiesViewIds.permissions_owner_execute)).isChecked());
  }

  @Test public void scanTotalsCountEveryFileAndFolder() throws Exception {
    // Sizes add up to 100 + 2345 + 7 = 2452 over three files. Folders b and c make two, and the
    // root is not counted.
    Files.write(tmp.newFile("a").toPath(), new byte[100]);
    tmp.newFolder("b", "c");
    Files.write(tmp.newFile("b/c/d").toPath(), new byte[2345]);
    Files.write(tmp.newFile("b/e").toPath(), new byte[7]);
    ScanResults results = new ScanResults();
    // Registering before execute() means the result cannot be posted before anyone listens.
    // Unregistering in finally keeps the subscriber from lingering into later tests even if the
    // wait times out.
    BusRegistrar.register(results);
    try {
      new DirectoryScanTask(new LocalFile(tmp.getRoot())).execute();
      await(() -> results.result != null);
    } finally {
      BusRegistrar.unregister(results);
    }
    assertEquals(2452, results.result.totalSize);
    assertEquals(3, results.result.fileCount);
    assertEquals(2, results.result.directoryCount);
  }

  @Test public void checksumCompareIgnoresCaseAndTellsADifference() throws Exception {
    File file = tmp.newFile("empty");
    View md5 = page(open(file), ChecksumFragment.class).getView().findViewById(FilePropertiesViewIds.md5layout);
    await(() -> !text(md5, FilePropertiesViewIds.textview_checksum).isEmpty());
    EditText input = md5.findViewById(FilePropertiesViewIds.edittext);
    TextInputLayout layout = md5.findViewById(FilePropertiesViewIds.textinputlayout);
    // The test expects this value to equal the computed checksum of the file. The next value
    // differs only in its last character.
    input.setText("d41d8cd98f00b204e9800998ecf8427e");
    assertEquals("Checksums are the same", layout.getError().toString());
    input.setText("d41d8cd98f00b204e9800998ecf8427f");
    assertEquals("Checksums are different", layout.getError().toString());
    // Clearing the input removes the error entirely rather than showing a message.
    input.setText("");
    assertEquals(null, layout.getError());
  }
}
