/*
 * Describes one open source library and its license. load reads a raw resource holding a JSON
 * array of objects, builds a library from each, and returns them sorted by title. The parcel
 * methods carry libraries through the activity's saved state. getCopyright combines the authors,
 * license and a year range for display.
 */
package com.jrummyapps.android.legal.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.jrummyapps.android.resources.Strings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenSourceLibrary implements Parcelable {

  public static List<OpenSourceLibrary> load(Context context, int xmlRes) {
    List<OpenSourceLibrary> libraries = new ArrayList<>();
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // Read or parse errors are rethrown unchecked, so a bad resource fails the caller instead of
      // yielding a partial list.
      InputStream raw = context.getResources().openRawResource(xmlRes);
      byte[] bytes = new byte[4096];
      int count;
      while ((count = raw.read(bytes)) != -1) {
        baos.write(bytes, 0, count);
      }
      raw.close();
      baos.close();

      JSONArray jsonArray = new JSONArray(baos.toString());
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        JSONObject jsonObj = jsonArray.getJSONObject(i);
        OpenSourceLibrary library = new OpenSourceLibrary(jsonObj);
        libraries.add(library);
      }
    } catch (IOException | JSONException e) {
      throw new RuntimeException(e);
    }
    Collections.sort(libraries, new NameComparator());
    return libraries;
  }

  public static final Creator<OpenSourceLibrary> CREATOR = new LibraryCreator();
  public final String url;
  public final String authors;
  public final int year;
  public final String title;
  public final String license;
  public final String licenseUrl;
  /**
   * Unlike the other fields, this one is mutable. It is filled from the optional avatar key, or
   * later by AvatarCallback after a GitHub lookup.
   */
  public String avatarUrl;

  private OpenSourceLibrary(JSONObject jsonObj) throws JSONException {
    this.licenseUrl = jsonObj.getString("license_url");
    this.title = jsonObj.getString("project");
    this.license = jsonObj.getString("license");
    this.authors = jsonObj.getString("authors");
    this.url = jsonObj.getString("url");
    this.year = jsonObj.getInt("year");
    // optString yields an empty string when the key is missing, which LibraryAdapter treats as
    // needing a lookup.
    this.avatarUrl = jsonObj.optString("avatar");
  }

  /**
   * Reads fields in the same order writeToParcel writes them. avatarUrl is not parceled, so it
   * starts null after a restore.
   */
  OpenSourceLibrary(Parcel in) {
    this.title = in.readString();
    this.url = in.readString();
    this.licenseUrl = in.readString();
    this.authors = in.readString();
    this.license = in.readString();
    this.year = in.readInt();
  }

  public String getYearRange() {
    int curYear = Calendar.getInstance().get(Calendar.YEAR);
    // A start year before the current one gives a range such as "start - current". The same or a
    // later year shows only the current year.
    if (year < curYear) {
      return Integer.toString(year) + " - " + Integer.toString(curYear);
    } else {
      return Integer.toString(curYear);
    }
  }

  public String getCopyright(Context context) {
    return context.getString(Strings.copyright) + " \u00A9 " + getYearRange() + " " + authors + "\n" + license;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeString(this.url);
    dest.writeString(this.licenseUrl);
    dest.writeString(this.authors);
    dest.writeString(this.license);
    dest.writeInt(this.year);
  }
}
