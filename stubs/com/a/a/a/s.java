// Stand-in for CustomEvent (com.crashlytics.android.answers.CustomEvent), which is not served: it holds a name and attributes for the log.
package com.a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class s {

  private final String name;
  private final Map<String, String> attributes = new LinkedHashMap<>();

  public s(String name) {
    this.name = name;
  }

  /** CustomEvent.putCustomAttribute(String, String) */
  public s a(String key, String value) {
    attributes.put(key, value);
    return this;
  }

  @Override public String toString() {
    return name + " " + attributes;
  }
}
