/*
 * Reads Android system properties through reflection on the SystemProperties class, which is
 * loaded once when this class initializes. Each getter looks up the static method by name and
 * invokes it with a null receiver. Any failure falls back to null or to the given default,
 * including a class that could not be found.
 */
package com.jrummyapps.android.os;

import java.lang.reflect.Method;

public class SystemPropertiesAccess {

    /**
     * Null if the class is absent. getMethod then throws a NullPointerException, which the getters
     * catch.
     */
    private static final Class systemPropertiesClass = loadSystemPropertiesClass();

    public static String getProperty(String name) {
        String property = null;
        try {
            //noinspection unchecked
            Method get = systemPropertiesClass.getMethod("get", String.class);
            property = (String) get.invoke(null, name);
        } catch (Exception e) {
            /* do nothing */
        }
        return property;
    }

    public static int getIntProperty(String name, int defaultValue) {
        int i = defaultValue;
        try {
            //noinspection unchecked
            Method getInt = systemPropertiesClass.getMethod("getInt", String.class, Integer.TYPE);
            // Unboxes the returned Integer. Any failure before this assignment keeps defaultValue.
            i = (Integer) getInt.invoke(null, name, defaultValue);
        } catch (Exception e) {
            /* do nothing */
        }
        return i;
    }

    private static Class loadSystemPropertiesClass() {
        Class clazz = null;
        try {
            clazz = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            /* do nothing */
        }
        return clazz;
    }
}
