package com.jrummyapps.texteditor.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jrummyapps.android.io.files.LocalFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules loading and saving rest on: charset detection, binary detection, the hex line. */
@RunWith(RobolectricTestRunner.class)
public class EditorIoRulesTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  static final String GERMAN = "Größe und Maße: über die Straße, schön früh. Äpfel, Öfen, Übel.\n";

  @Test
  public void charsetIsDetectedFromTheBytes() throws Exception {
    File utf8 = tmp.newFile("utf8.txt");
    Files.write(utf8.toPath(), "Съешь же ещё этих мягких французских булок, да выпей чаю.\n".repeat(20)
        .getBytes(StandardCharsets.UTF_8));
    assertEquals("UTF-8", FileLoadTask.detectCharset(utf8));

    File ascii = tmp.newFile("plain.txt");
    Files.write(ascii.toPath(), "plain".getBytes(StandardCharsets.US_ASCII));
    // Nothing to tell from: the platform default.
    assertEquals(java.nio.charset.Charset.defaultCharset().name(), FileLoadTask.detectCharset(ascii));
  }

  @Test
  public void binaryIsMoreThanFivePercentNonText() {
    assertFalse(FileLoadTask.isBinary(GERMAN.getBytes(StandardCharsets.UTF_8)));
    assertFalse(FileLoadTask.isBinary(new byte[0]));
    byte[] elf = new byte[400];
    elf[0] = 0x7f;
    elf[1] = 'E';
    assertTrue(FileLoadTask.isBinary(elf));
  }

  @Test
  public void encodingRoundTrip() throws Exception {
    // A file in Shift_JIS is read in its detected charset and saved back in it byte for byte.
    LocalFile file = new LocalFile(new File(tmp.getRoot(), "sjis.txt"));
    byte[] original = "日本語のテキストです。保存しても同じバイトに戻ります。\n".repeat(10).getBytes("Shift_JIS");
    Files.write(file.toPath(), original);

    String charset = FileLoadTask.detectCharset(file);
    assertEquals("SHIFT_JIS", charset);
    String text = new String(original, charset);
    assertTrue(new FileSaveTask(file, text + "追加", charset).saveInBackground());
    assertEquals(text + "追加", new String(Files.readAllBytes(file.toPath()), "Shift_JIS"));
  }

  @Test
  public void hexLineHasOffsetHexAndEscapedText() {
    byte[] data = "<a&b>0123456789ABCDEF\u0001".getBytes(StandardCharsets.US_ASCII);
    ArrayList<String> lines = new HexDumpTask(new LocalFile("/x.bin")).doInBackground(
        new Byte[][] {com.jrummyapps.android.util.ArrayUtils.box(data)});
    assertEquals(2, lines.size());
    String plain = android.text.Html.fromHtml(lines.get(0)).toString();
    assertEquals("00000000 3c6126623e3031323334353637383941 <a&b>0123456789A", plain);
    String last = android.text.Html.fromHtml(lines.get(1)).toString();
    assertTrue(last, last.startsWith("00000010 42434445460" + "1"));
    assertTrue(last, last.endsWith("BCDEF."));
  }
}
