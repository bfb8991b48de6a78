package com.jrummyapps.android.bus;

import de.greenrobot.event.EventBus;

public class BusRegistrar {

    /**
     * register registers only when the object is not registered yet; unregister unregisters only
     * a registered object.
     */
    public static void register(Object object) {
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregister(Object object) {
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public static void post(Object message) {
        EventBus.getDefault().post(message);
    }
}
