/*
 * Checks against real files in a JUnit temporary folder: FileOperations.rename moves a temp file's
 * bytes to a new name, FileOperations.delete removes the result, and FileUtils.ensureDirectory
 * builds folders that are missing.
 */
package com.jrummyapps.android.io.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The downloader's finish (temp file renamed, leftovers deleted) and the picker's new folder. */
@RunWith(RobolectricTestRunner.class)
public class FileOperationsTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void renameThenDelete() throws Exception {
    File temp = tmp.newFile("a.zip.download");
    Files.write(temp.toPath(), "zip".getBytes(StandardCharsets.UTF_8));
    // The destination does not exist yet, so rename must create it, and reading it back shows the
    // bytes went with the rename.
    File destination = new File(tmp.getRoot(), "a.zip");

    assertTrue(FileOperations.rename(temp, destination));
    assertFalse(temp.exists());
    assertEquals("zip", new String(Files.readAllBytes(destination.toPath()), StandardCharsets.UTF_8));
    assertTrue(FileOperations.delete(destination));
    assertFalse(destination.exists());
  }

  @Test
  public void ensureDirectoryMakesMissingFolders() {
    // Both "new" and "deeper" are missing, so creating only the last level would not be enough for
    // ensureDirectory to return true.
    LocalFile folder = new LocalFile(tmp.getRoot(), "new/deeper");
    assertTrue(FileUtils.ensureDirectory(folder));
    assertTrue(folder.isDirectory());
  }
}
