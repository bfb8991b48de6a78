package com.jrummyapps.android.bus;

import a.a.a.c_2;

public class BusRegistrar {

    /**
     * register calls a only when b is false; unregister calls c only when b is true.
     */
    public static void register(Object object) {
        if (!c_2.a().b(object)) {
            c_2.a().a(object);
        }
    }

    public static void unregister(Object object) {
        if (c_2.a().b(object)) {
            c_2.a().c(object);
        }
    }

    public static void post(Object message) {
        c_2.a().d(message);
    }
}
