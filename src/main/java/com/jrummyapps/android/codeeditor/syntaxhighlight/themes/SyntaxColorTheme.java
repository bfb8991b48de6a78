/*
 * Holds the colors for a code editor's syntax highlighting: a background and foreground int color
 * plus twenty ThemeAttribute entries, one per token kind. A theme comes from a JSON asset, from
 * explicit values, or back from a Parcel. For an asset, loadFromAssets opens the file,
 * readFromStream buffers it into a string, and the private constructor parses each key.
 * writeToParcel and the Parcel constructor share one fixed field order, and
 * SyntaxColorThemeCreator rebuilds instances through that constructor.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.themes;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SyntaxColorTheme implements Parcelable {

  /**
   * Parses the top-level background and foreground strings with Color.parseColor, which throws for
   * an unrecognized color. Each token key is then read through ThemeAttribute.fromJson, which
   * throws when its key is absent, so the JSON must carry all twenty keys. The JSON key "class"
   * fills classAttr, because class cannot be a Java field name.
   */
  private SyntaxColorTheme(JSONObject json) {
    backgroundColor = Color.parseColor(json.optString("background"));
    foregroundColor = Color.parseColor(json.optString("foreground"));
    annotation = ThemeAttribute.fromJson(json, "annotation");
    assignment = ThemeAttribute.fromJson(json, "assignment");
    attribute = ThemeAttribute.fromJson(json, "attribute");
    backtick = ThemeAttribute.fromJson(json, "backtick");
    bool = ThemeAttribute.fromJson(json, "bool");
    classAttr = ThemeAttribute.fromJson(json, "class");
    comment = ThemeAttribute.fromJson(json, "comment");
    hereDelim = ThemeAttribute.fromJson(json, "here_delim");
    hereQ = ThemeAttribute.fromJson(json, "here_q");
    keyword = ThemeAttribute.fromJson(json, "keyword");
    number = ThemeAttribute.fromJson(json, "number");
    operator = ThemeAttribute.fromJson(json, "operator");
    scalar = ThemeAttribute.fromJson(json, "scalar");
    shebang = ThemeAttribute.fromJson(json, "shebang");
    string = ThemeAttribute.fromJson(json, "string");
    symbol = ThemeAttribute.fromJson(json, "symbol");
    tagBegin = ThemeAttribute.fromJson(json, "tag_begin");
    tagEnd = ThemeAttribute.fromJson(json, "tag_end");
    value = ThemeAttribute.fromJson(json, "value");
    variable = ThemeAttribute.fromJson(json, "variable");
  }

  /**
   * Builds a theme from values the caller already has; the attributes are stored exactly as given,
   * with no null checks.
   */
  public SyntaxColorTheme(int backgroundColor, int foregroundColor, ThemeAttribute annotation,
      ThemeAttribute assignment, ThemeAttribute attribute, ThemeAttribute backtick,
      ThemeAttribute bool, ThemeAttribute classAttr, ThemeAttribute comment,
      ThemeAttribute hereDelim, ThemeAttribute hereQ, ThemeAttribute keyword, ThemeAttribute number,
      ThemeAttribute operator, ThemeAttribute scalar, ThemeAttribute shebang, ThemeAttribute string,
      ThemeAttribute symbol, ThemeAttribute tagBegin, ThemeAttribute tagEnd, ThemeAttribute value,
      ThemeAttribute variable) {
    this.backgroundColor = backgroundColor;
    this.foregroundColor = foregroundColor;
    this.annotation = annotation;
    this.assignment = assignment;
    this.attribute = attribute;
    this.backtick = backtick;
    this.bool = bool;
    this.classAttr = classAttr;
    this.comment = comment;
    this.hereDelim = hereDelim;
    this.hereQ = hereQ;
    this.keyword = keyword;
    this.number = number;
    this.operator = operator;
    this.scalar = scalar;
    this.shebang = shebang;
    this.string = string;
    this.symbol = symbol;
    this.tagBegin = tagBegin;
    this.tagEnd = tagEnd;
    this.value = value;
    this.variable = variable;
  }

  /**
   * Opens the asset at path and parses it. Every failure is rethrown as an unchecked
   * RuntimeException naming the path, whether the asset is missing, the JSON is malformed, or a
   * color or attribute is invalid.
   */
  public static SyntaxColorTheme loadFromAssets(AssetManager assets, String path) {
    try {
      return readFromStream(assets.open(path));
    } catch (Exception e) {
      throw new RuntimeException("Error loading theme from assets: " + path, e);
    }
  }

  private static SyntaxColorTheme readFromStream(InputStream stream)
      throws IOException, JSONException {

    // The whole stream is collected in memory before parsing, since JSONObject takes a complete
    // string.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    try {
      byte[] buffer = new byte[4096];
      int bytesRead;
      // read returns -1 only at end of stream. Each pass copies just the bytesRead bytes it
      // filled, so a short final chunk, say 1000 of 4096, adds no stale bytes.
      while ((bytesRead = stream.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, bytesRead);
      }
      // toString decodes the collected bytes with the platform default charset.
      JSONObject json = new JSONObject(byteArrayOutputStream.toString());
      return new SyntaxColorTheme(json);
    } finally {
      // The stream is closed whether parsing succeeds or throws. A failure while closing is
      // swallowed so it cannot replace the parse result or the original exception.
      try {
        stream.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * The fields are public and final, so a theme is read directly and cannot change after
   * construction. The two colors are packed ARGB ints as returned by Color.parseColor.
   */
  public final int backgroundColor;
  public final int foregroundColor;
  public final ThemeAttribute annotation;
  public final ThemeAttribute assignment;
  public final ThemeAttribute attribute;
  public final ThemeAttribute backtick;
  public final ThemeAttribute bool;
  public final ThemeAttribute classAttr;
  public final ThemeAttribute comment;
  public final ThemeAttribute hereDelim;
  public final ThemeAttribute hereQ;
  public final ThemeAttribute keyword;
  public final ThemeAttribute number;
  public final ThemeAttribute operator;
  public final ThemeAttribute scalar;
  public final ThemeAttribute shebang;
  public final ThemeAttribute string;
  public final ThemeAttribute symbol;
  public final ThemeAttribute tagBegin;
  public final ThemeAttribute tagEnd;
  public final ThemeAttribute value;
  public final ThemeAttribute variable;

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order is the wire format. The Parcel constructor must read the same fields in the
    // same order, so a new field has to go at the same position in both places.
    dest.writeInt(this.backgroundColor);
    dest.writeInt(this.foregroundColor);
    // Each attribute is written with its class name through writeParcelable, passing flags 0
    // rather than the incoming flags.
    dest.writeParcelable(this.annotation, 0);
    dest.writeParcelable(this.assignment, 0);
    dest.writeParcelable(this.attribute, 0);
    dest.writeParcelable(this.backtick, 0);
    dest.writeParcelable(this.bool, 0);
    dest.writeParcelable(this.classAttr, 0);
    dest.writeParcelable(this.comment, 0);
    dest.writeParcelable(this.hereDelim, 0);
    dest.writeParcelable(this.hereQ, 0);
    dest.writeParcelable(this.keyword, 0);
    dest.writeParcelable(this.number, 0);
    dest.writeParcelable(this.operator, 0);
    dest.writeParcelable(this.scalar, 0);
    dest.writeParcelable(this.shebang, 0);
    dest.writeParcelable(this.string, 0);
    dest.writeParcelable(this.symbol, 0);
    dest.writeParcelable(this.tagBegin, 0);
    dest.writeParcelable(this.tagEnd, 0);
    dest.writeParcelable(this.value, 0);
    dest.writeParcelable(this.variable, 0);
  }

  /**
   * Restores a theme written by writeToParcel, reading the two ints first and then the twenty
   * attributes in write order.
   */
  protected SyntaxColorTheme(Parcel in) {
    this.backgroundColor = in.readInt();
    this.foregroundColor = in.readInt();
    // The ThemeAttribute class loader lets readParcelable resolve the class name stored with each
    // attribute and find its CREATOR.
    this.annotation = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.assignment = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.attribute = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.backtick = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.bool = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.classAttr = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.comment = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.hereDelim = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.hereQ = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.keyword = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.number = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.operator = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.scalar = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.shebang = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.string = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.symbol = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.tagBegin = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.tagEnd = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.value = in.readParcelable(ThemeAttribute.class.getClassLoader());
    this.variable = in.readParcelable(ThemeAttribute.class.getClassLoader());
  }

  /**
   * Android looks up this field by the name CREATOR to unparcel a SyntaxColorTheme.
   */
  public static final Parcelable.Creator<SyntaxColorTheme> CREATOR = new SyntaxColorThemeCreator();
}
