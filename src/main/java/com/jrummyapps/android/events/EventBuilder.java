/*
 * Builds a named event with string attributes and, when enabled is true, passes it on in send()
 * through a_2.c().
 */
package com.jrummyapps.android.events;

import com.a.a.a.a_2;
import com.a.a.a.s;
import com.jrummyapps.android.application.App;

public class EventBuilder {

  /**
   * Off by default in debuggable builds; public and mutable, so callers can change it at run time.
   */
  public static boolean enabled = !App.isDebuggable();

  public static EventBuilder create(String name) {
    return new EventBuilder(name);
  }

  private final s event;

  private EventBuilder(String name) {
    event = new s(name);
  }

  public EventBuilder put(String key, Object value) {
    // String.valueOf turns a null value into the text null.
    event.a(key, String.valueOf(value));
    return this;
  }

  public void send() {
    if (enabled) {
      a_2.c().a(event);
    }
  }
}
