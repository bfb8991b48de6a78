/*
 * Reaches the libcore.io.Libcore.os object through reflection and calls its chmod and lstat
 * methods by name. The object is loaded once, when the class initializes. Every public call looks
 * up the method on that object's runtime class and invokes it there. Lookup and invocation errors
 * are swallowed, so a failure yields null rather than an exception.
 */
package com.jrummyapps.android.os;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class OsReflection {

    /**
     * Null when loading failed. findOsMethod then returns null, and invokeOsMethod's null-method
     * call is caught, so the results stay null.
     */
    private static final Object libcoreOs = loadLibcoreOs();

    public static void chmod(String path, int mode) {
        Method chmod = OsReflection.findOsMethod("chmod", String.class, int.class);
        invokeOsMethod(chmod, path, mode);
    }

    public static Object lstat(String path) {
        final Method lstat = OsReflection.findOsMethod("lstat", String.class);
        return invokeOsMethod(lstat, path);
    }

    private static Object loadLibcoreOs() {
        Object libcoreOs = null;

        try {
            final Class<?> libcore = Class.forName("libcore.io.Libcore");
            final Field osField = libcore.getDeclaredField("os");
            // Access is forced only when it is not already granted. The get passes a null receiver
            // because the field is static.
            if (!osField.isAccessible()) {
                osField.setAccessible(true);
            }
            libcoreOs = osField.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return libcoreOs;
    }

    private static Method findOsMethod(String name, Class<?>... parameterTypes) {
        Method method = null;

        try {
            // getMethod searches the public methods of the runtime class, inherited ones included.
            method = libcoreOs.getClass().getMethod(name, parameterTypes);
        } catch (Exception e) {
            // do nothing
        }

        return method;
    }

    private static Object invokeOsMethod(Method method, Object... args) {
        Object object = null;

        try {
            object = method.invoke(libcoreOs, args);
        } catch (Exception e) {
            // do nothing
        }

        return object;
    }
}
