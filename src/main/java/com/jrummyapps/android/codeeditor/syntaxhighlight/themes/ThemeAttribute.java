/*
 * Describes how one kind of syntax token is drawn: its name, an optional foreground and background
 * color, and an optional font name. Instances come from a builder, from a named JSON object
 * through fromJson, or from a Parcel. writeToParcel and the Parcel constructor share one field
 * order.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.themes;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeAttribute implements Parcelable {

  ThemeAttribute(ThemeAttributeBuilder builder) {
    this.name = builder.name;
    this.foregroundColor = builder.foregroundColor;
    this.backgroundColor = builder.backgroundColor;
    this.fontName = builder.fontName;
  }

  public static ThemeAttributeBuilder newBuilder(String name) {
    return new ThemeAttributeBuilder(name);
  }

  /**
   * The named key must exist and hold an object, or the JSONException is wrapped in a
   * RuntimeException naming the attribute. The fg, bg and font keys may be absent and then stay
   * null. A RuntimeException thrown by parseColor for a bad color is not caught here and passes up
   * unchanged.
   */
  public static ThemeAttribute fromJson(JSONObject root, String name) {
    try {
      JSONObject json = root.getJSONObject(name);
      return newBuilder(name)
          .foregroundColor(parseColor(json, "fg"))
          .backgroundColor(parseColor(json, "bg"))
          .fontName(json.optString("font", null))
          .build();
    } catch (JSONException e) {
      throw new RuntimeException("Invalid theme attribute (" + name + ")", e);
    }
  }

  private static Integer parseColor(JSONObject json, String fieldName) {
    String color = json.optString(fieldName, null);
    try {
      // Colors are boxed Integers so that a missing color stays null and is never confused with a
      // real int color such as 0.
      return (color != null) ? Color.parseColor(color) : null;
    } catch (Exception e) {
      throw new RuntimeException("Unknown color for " + fieldName, e);
    }
  }

  public final String name;
  public final Integer foregroundColor;
  public final Integer backgroundColor;
  public final String fontName;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    // writeValue and readValue store a type tag with each value, which keeps null colors null
    // across parceling.
    dest.writeValue(this.foregroundColor);
    dest.writeValue(this.backgroundColor);
    dest.writeString(this.fontName);
  }

  protected ThemeAttribute(Parcel in) {
    this.name = in.readString();
    this.foregroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
    this.backgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
    this.fontName = in.readString();
  }

  public static final Parcelable.Creator<ThemeAttribute> CREATOR = new ThemeAttributeCreator();
}
