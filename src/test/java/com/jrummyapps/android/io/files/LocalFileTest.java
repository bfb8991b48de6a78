/*
 * Builds a temporary folder holding one script and one subfolder, then checks what LocalFile
 * reports: the child listing, the file type and its symbol, the parent lookup, the extension and
 * an MD5 digest of the content.
 */
package com.jrummyapps.android.io.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jrummyapps.android.io.common.FileType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the directory picker, the editor and the file properties read from a LocalFile. (Robolectric
 * fakes lstat, so owner, mode and links are left to the device.)
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFileTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void listsTypesAndDigests() throws Exception {
    File script = tmp.newFile("run.sh");
    Files.write(script.toPath(), "echo hi\n".getBytes(StandardCharsets.UTF_8));
    tmp.newFolder("lib");

    LocalFile dir = new LocalFile(tmp.getRoot().getPath());
    LocalFile[] children = dir.listLocalFiles();
    assertEquals(2, children.length);
    assertEquals(FileType.FOLDER, dir.getFileType());
    assertEquals('d', dir.getFileTypeSymbol());
    // A LocalFile below a regular file is no directory, so listLocalFiles gives null rather than
    // an empty array. The root path likewise has no parent.
    assertNull(new LocalFile(script, "x").listLocalFiles());
    assertNull(new LocalFile("/").getParentLocalFile());

    LocalFile file = new LocalFile(dir, "run.sh");
    // The parent is compared by path, because getParentLocalFile builds a new object.
    assertEquals(dir.path, file.getParentLocalFile().path);
    assertEquals(FileType.SHELL, file.getFileType());
    assertEquals("sh", file.getExtension());
    // Digest of the eight bytes written above, expected in upper-case hex.
    assertEquals("9A312C9D8B035B8C2DA417B451F8F92D", file.getMd5());
  }
}
