package com.jrummyapps.android.io.common;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** File types and MIME types from file names. */
@RunWith(RobolectricTestRunner.class)
public class FileTypeTest {

  @Test
  public void typeFromExtensionThenMimePrefix() {
    assertEquals(FileType.SOURCE, FileType.getFileType("Main.JAVA", null));
    assertEquals(FileType.TEXT, FileType.getFileType("data.json", null));
    assertEquals(FileType.WEB, FileType.getFileType("index.html", null));
    assertEquals(FileType.AUDIO, FileType.getFileType("take.xyz", "audio/x-take"));
    assertEquals(FileType.OTHER, FileType.getFileType(".profile", null));
    assertEquals(FileType.FOLDER, FileType.getFileType(new File("/")));
  }

  @Test
  public void mimeTypeFromExtension() {
    assertEquals("image/png", MimeTypeUtils.getMimeType(new File("/x/a.PNG")));
    assertEquals("*/*", MimeTypeUtils.getMimeType(new File("/x/a.qqq")));
    assertEquals("text/plain", MimeTypeUtils.getMimeType(new File("/x/README"), "text/plain"));
  }
}
