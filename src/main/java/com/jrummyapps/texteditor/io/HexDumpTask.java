/*
 * Builds a colored hex dump of a byte array on a background thread and posts it on the bus as a
 * HexDumpResult for the file given at construction. Each 16-byte segment becomes one HTML line:
 * the offset in the accent color, the hex digits in the primary color, then the segment's escaped
 * text. Progress events go out every fifth segment, and the finished lines are delivered from
 * onPostExecute on the UI thread.
 */
package com.jrummyapps.texteditor.io;

import android.os.AsyncTask;

import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.common.IoUtils;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.util.ArrayUtils;
import com.jrummyapps.texteditor.util.HexFormatter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class HexDumpTask extends AsyncTask<Byte[], Integer, ArrayList<String>> {

  private final LocalFile file;

  public HexDumpTask(LocalFile file) {
    this.file = file;
  }

  @Override
  protected ArrayList<String> doInBackground(Byte[]... ba) {
    ArrayList<String> rawlines = new ArrayList<>();

    int dataLen;
    // Only the first array passed to execute is dumped, so at least one must be passed.
    Byte[] b = ba[0];

    final byte[] bytes = ArrayUtils.unbox(b);
    // The placeholder for line breaks is made only of hex digits and hyphens, so it survives the
    // character-replacing passes below and matches literally in replaceAll.
    final String marker = UUID.randomUUID().toString() + UUID.randomUUID().toString();

    final int segmentLen = 16;

    int totalLen = 0;
    dataLen = bytes.length;

    ByteArrayInputStream data;
    data = new ByteArrayInputStream(bytes);
    byte[] bin = new byte[segmentLen];

    int read = 0;

    final String offsetColor = ColorUtils.toHex(ThemeColors.getAccentColor());
    final String hexColor = ColorUtils.toHex(ThemeColors.getPrimaryColor());

    StringBuilder hexDumpBuilder = new StringBuilder();

    // Empty input returns -1 at once, so the result is an empty list and no progress is computed.
    while ((read = data.read(bin, 0, segmentLen)) != -1) {
      // Decodes with the platform default charset; a multi-byte character split across two
      // segments does not decode cleanly.
      String textString = new String(bin, 0, read);
      // The line is shown through Html.fromHtml, so the file's own '&' and '<' are escaped.
      textString = textString.replace("&", "&amp;").replace("<", "&lt;");

      hexDumpBuilder.append("<font color='").append(offsetColor).append("'>");
      hexDumpBuilder.append(
              HexFormatter.formatOffset(totalLen)); // Concatenate the offset for the current segment
      hexDumpBuilder.append("</font>").append(" ");
      hexDumpBuilder.append("<font color='").append(hexColor).append("'>");

      String hex = HexFormatter.toHexString(bin, 0, read);

      // A short last segment is padded so the text column starts at the same place, e.g. 5 bytes
      // give 10 digits plus 22 spaces.
      if (hex.length() != 32) {
        char[] chars = new char[32 - hex.length()];
        Arrays.fill(chars, ' ');
        hex += new String(chars);
      }

      // Concatenate the current segment of bytes as a hex dump, two digits per byte
      hexDumpBuilder.append(hex);
      hexDumpBuilder.append("</font>").append(" ");

      // Concatenate the string conversion of the current segment of bytes
      hexDumpBuilder.append(textString);
      hexDumpBuilder.append(marker);

      // Increment the total length
      totalLen += segmentLen;

      // totalLen grows by 16, so it is divisible by 5 only at multiples of 80; for 1,000 bytes
      // progress is posted at 8%, 16%, up to 96%.
      if (totalLen % 5 == 0) {
        publishProgress((totalLen * 100) / dataLen);
      }
    }

    // Cleanup
    IoUtils.closeQuietly(data);

    // Grab the newline separator character (\n for *nix)
    String lineSep = System.getProperty("line.separator", "\n");

    // Replace control and non-printable characters, then split the lines at each marker
    String hexDump = hexDumpBuilder.toString()
                                   .replaceAll("\\p{Cntrl}", ".")
                                   .replaceAll("[^\\p{Print}]", ".")
                                   .replaceAll("\\p{C}", ".")
                                   .replaceAll(marker, lineSep);

    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new StringReader(hexDump));
      // The file's own line breaks were already turned into '.', so each segment yields exactly
      // one line and no empty trailing line appears.
      String line = reader.readLine();
      while (line != null) {
        rawlines.add(line);
        line = reader.readLine();
      }
    } catch (IOException e) {
      com.a.a.a_2.a(e);
    } finally {
      IoUtils.closeQuietly(reader);
    }

    return rawlines;
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    reportProgress(values);
  }

  @Override
  protected void onPostExecute(ArrayList<String> listItems) {
    deliverResult(listItems);
  }

  protected void reportProgress(Integer... values) {
    BusRegistrar.post(new ProgressUpdate(values[0]));
  }

  protected void deliverResult(ArrayList<String> listItems) {
    BusRegistrar.post(new HexDumpResult(file, listItems));
  }
}
