/*
 * Sorts the listing of a temporary folder with FileSorter and compares the resulting order of
 * names. The names helper turns the list into one string so each order is a single assertion.
 */
package com.jrummyapps.android.io.sort;

import static org.junit.Assert.assertEquals;

import com.jrummyapps.android.io.files.LocalFile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The directory picker's orders: folders first, then by name (any case) or by size. */
@RunWith(RobolectricTestRunner.class)
public class FileSorterTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void foldersFirstThenNameOrSize() throws Exception {
    tmp.newFolder("zeta");
    Files.write(tmp.newFile("b.txt").toPath(), new byte[3]);
    Files.write(tmp.newFile("A.sh").toPath(), new byte[1]);
    Files.write(tmp.newFile("c.json").toPath(), new byte[2]);
    List<LocalFile> files = new ArrayList<>(Arrays.asList(new LocalFile(tmp.getRoot()).listLocalFiles()));

    // With 0 the expected order is the folder first, then names ignoring case, so A.sh comes
    // before b.txt.
    FileSorter.sort(files, 0, true);
    assertEquals("[zeta, A.sh, b.txt, c.json]", names(files));
    // With 5 the files follow their sizes of 3, 2 and 1 bytes, largest first, while the folder
    // still leads.
    FileSorter.sort(files, 5, true);
    assertEquals("[zeta, b.txt, c.json, A.sh]", names(files));
  }

  private static String names(List<LocalFile> files) {
    List<String> names = new ArrayList<>();
    for (File file : files) {
      names.add(file.getName());
    }
    return names.toString();
  }
}
