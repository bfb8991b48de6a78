package com.jrummyapps.android.util;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A utility class for reflection tasks. Fields are cached for fast lookup on subsequent calls.
 */
public class ReflectUtils {

    /**
     * Maps a class name to a map of field name to Field. Filled by getField.
     */
    private final static HashMap fieldCache = new HashMap();

    /**
     * Invokes a method.
     *
     * @param object         The object on which to invoke.
     * @param methodName     The method name.
     * @param parameterTypes The parameter types.
     * @param parameters     The parameters.
     * @return The result of the method.
     */
    public static Object invokeMethod(Object object, String methodName, Class[] parameterTypes, Object... parameters) {
        // Any reflection failure, including an exception thrown by the invoked method, is printed
        // and returns null, the same as a missing or void method.
        try {
            Method method = getMethod(object, methodName, parameterTypes);
            if (method != null) {
                return method.invoke(object, parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Invokes a method.
     *
     * @param object     The object on which to invoke.
     * @param methodName The method name.
     * @param parameters The parameters.
     * @return The result of the method.
     */
    public static Object invokeMethod(Object object, String methodName, Object... parameters) {
        // Types come from the arguments' runtime classes, so a method declaring int will not match
        // an Integer argument; pass parameterTypes explicitly for those. Every argument must be
        // non-null here.
        Class[] paramTypes = new Class[parameters == null ? 0 : parameters.length];
        for (int i = 0; i < paramTypes.length; i++) {
            paramTypes[i] = parameters != null ? parameters[i].getClass() : null;
        }
        return invokeMethod(object, methodName, paramTypes, parameters);
    }

    /**
     * Gets the value of a field.
     *
     * @param object    The object associated with the field.
     * @param fieldName The field name.
     * @return The resulting value.
     */
    public static Object getFieldValue(Object object, String fieldName) {
        Object fieldValue = null;
        Field field = getField(object, fieldName);
        if (field != null) {
            // setAccessible lets private fields be read. A static field can be read by passing its
            // Class as object.
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            try {
                fieldValue = field.get(object);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fieldValue;
    }

    /**
     * Finds the specified method in the object or in one of the objects superclasses.
     *
     * @param object     The object on which to look.
     * @param methodName The name of the method.
     * @return The method.
     */
    public static Method getMethod(Object object, String methodName, Class... parameterTypes) {
        Method method = null;
        // Passing a Class searches that class, which reaches static methods. Otherwise the
        // object's runtime class is searched.
        Class clazz = object instanceof Class ? (Class) object : object.getClass();
        while (clazz != null) {
            try {
                // getDeclaredMethod sees private methods but not inherited ones, hence the walk up
                // through superclasses. The first match wins, and null means none matched.
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }
                    break;
                }
            } catch (NoSuchMethodException e) {
                Log.d("ReflectUtils", "Did not find method '" + methodName + "' in '" + clazz.getName() + "'");
            }
            clazz = clazz.getSuperclass();
        }
        return method;
    }

    /**
     * Finds the specified field in the object or in one of the objects superclasses.
     *
     * @param object    The object on which to look.
     * @param fieldName The name of the field.
     * @return The field.
     */
    public static Field getField(Object object, String fieldName) {
        if (object == null) {
            return null;
        }
        Class clazz = object instanceof Class ? (Class) object : object.getClass();
        // Checked before walking the hierarchy. A miss falls through to the search below.
        Field field = getCachedField(clazz, fieldName);
        if (field == null) {
            do {
                try {
                    field = clazz.getDeclaredField(fieldName);
                } catch (NoSuchFieldException nsfe) {
                    // ignore
                }
                if (field == null) {
                    clazz = clazz.getSuperclass();
                }
            } while ((field == null) && (clazz != null));
            if (field != null) {
                cacheField(clazz, fieldName, field);
            }
        }
        return field;
    }

    private static Field getCachedField(Class clazz, String fieldName) {
        HashMap fieldHashMap = (HashMap) fieldCache.get(clazz.getName());
        return fieldHashMap == null ? null : (Field) fieldHashMap.get(fieldName);
    }

    private static void cacheField(Class clazz, String fieldName, Field field) {
        String className = clazz.getName();
        HashMap fieldHashMap = (HashMap) fieldCache.get(className);
        if (fieldHashMap == null) {
            fieldHashMap = new HashMap();
            fieldCache.put(className, fieldHashMap);
        }
        fieldHashMap.put(fieldName, field);
    }
}
