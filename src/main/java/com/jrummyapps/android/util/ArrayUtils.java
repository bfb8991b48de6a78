package com.jrummyapps.android.util;

import java.lang.reflect.Array;

public class ArrayUtils {

    /**
     * <p>Checks if the target object is in the given array.
     *
     * <p>This method returns {@code false} if a {@code null}
     * or empty array is passed in.</p>
     *
     * <pre>
     * ArrayUtils.contains(null, *)     = false
     * ArrayUtils.contains([], *)       = false
     * ArrayUtils.contains([null], null)    = true
     * ArrayUtils.contains([null], "")      = false
     * ArrayUtils.contains(["", null], "a") = false
     * ArrayUtils.contains(["abc", "def"], "abc")  = true
     * ArrayUtils.contains(["abc", "def"], "ABC")  = false
     * ArrayUtils.contains(["abc", "def", null], null) = true
     * </pre>
     *
     * @param array  the array to check for the object in, may be null
     * @param target the object to find, may be null
     * @return true if the array contains the object
     */
    public static boolean contains(Object[] array, Object target) {
        boolean found = false;
        if (!isEmpty(array)) {
            for (Object current : array) {
                // The == test lets a null target match null elements. equals is called on the
                // target, never on an element.
                if (current == target || target != null && target.equals(current)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * <p>Checks if the given array is empty or null.</p>
     *
     * @param array the array
     * @return true if the array is empty or null, or false if not
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Converts a byte[] to a Byte[].
     * @param input the byte[] to convert.
     * @return a Byte[] array.
     */
    public static Byte[] box(byte[] input) {
        // Null input throws at input.length. An empty array gives an empty Byte[].
        return (Byte[]) copyArray(Byte.class, input.length, input);
    }

    /**
     * Converts a Byte[] to a byte[].
     * @param input the Byte[] to convert.
     * @return a byte[].
     */
    public static byte[] unbox(Byte[] input) {
        // Each element is unwrapped on copy, so a null element cannot be stored and makes
        // Array.set throw.
        return (byte[]) copyArray(byte.class, input.length, input);
    }

    /**
     * Copies an array into a new array of the given component type.
     * @param dst the component type of the array to be created
     * @param size the size of the array to be created
     * @param src the array to be copied
     * @return an array
     */
    private static Object copyArray(Class dst, int size, Object src) {
        // size must not exceed the source length, or Array.get throws at the first missing index.
        Object _target = Array.newInstance(dst, size);
        for (int index = 0; index < size; index += 1) {
            Array.set(_target, index, Array.get(src, index));
        }
        return _target;
    }
}
