package com.jrummyapps.android.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("(?: |\\u00A0|\\s|[\\s&&[^ ]])\\s*");

    /**
     * <p>Abbreviates a String using ellipses. This will turn
     * "Now is the time for all good men" into "Now is the time for..."</p>
     *
     * <p>Specifically:
     *   <ul>
     *   <li>If the number of characters in {@code str} is less than or equal to
     *       {@code maxWidth}, return {@code str}.</li>
     *   <li>If {@code maxWidth} is less than {@code 4}, return {@code str}.</li>
     *   <li>Else abbreviate it to {@code (substring(str, 0, max-3) + "...")}.</li>
     *   <li>Unless {@code maxWidth} is less than {@code 4}, it never returns
     *       a String of length greater than {@code maxWidth}.</li>
     *   </ul>
     * </p>
     *
     * <pre>
     * StringUtils.abbreviate(null, *)      = null
     * StringUtils.abbreviate("", 4)        = ""
     * StringUtils.abbreviate("abcdefg", 6) = "abc..."
     * StringUtils.abbreviate("abcdefg", 7) = "abcdefg"
     * StringUtils.abbreviate("abcdefg", 8) = "abcdefg"
     * StringUtils.abbreviate("abcdefg", 4) = "a..."
     * StringUtils.abbreviate("abcdefg", 3) = "abcdefg"
     * </pre>
     *
     * @param str      the String to check, may be null
     * @param maxWidth maximum length of result String; below 4 the String is returned unchanged
     * @return abbreviated String, {@code null} if null String input
     */
    public static String abbreviate(String str, int maxWidth) {
        return abbreviateWithOffset(str, 0, maxWidth);
    }

    /**
     * <p>Abbreviates a String using ellipses and an offset. This will turn
     * "Now is the time for all good men" into "...is the time for..."</p>
     *
     * <p>Works like {@code abbreviate(String, int)}, but allows you to
     * specify a "left edge" offset.  Note that this left edge is not
     * necessarily going to be the leftmost character in the result, or the
     * first character following the ellipses, but it will appear
     * somewhere in the result.
     *
     * <p>Unless {@code maxWidth} is less than {@code 4}, it never returns
     * a String of length greater than {@code maxWidth}.</p>
     *
     * <pre>
     * StringUtils.abbreviateWithOffset(null, *, *)        = null
     * StringUtils.abbreviateWithOffset("", 4, 0)          = ""
     * StringUtils.abbreviateWithOffset("abcdefghij", 3, 6) = "abc..."
     * StringUtils.abbreviateWithOffset("abcdefghij", 0, 3) = "abcdefghij"
     * StringUtils.abbreviateWithOffset("abcdefghij", 5, 6) = IllegalArgumentException
     * StringUtils.abbreviateWithOffset("abcdefghij", 15, 3) = "abcdefghij"
     * </pre>
     *
     * @param str      the String to check, may be null
     * @param offset   left edge of source String
     * @param maxWidth maximum length of result String; below 4 the String is returned unchanged
     * @return abbreviated String, {@code null} if null String input
     */
    public static String abbreviateWithOffset(String str, int offset, int maxWidth) {
        if (str == null) {
            return null;
        }
        // Below 4 there is no room for one character plus "...", so the string is kept whole.
        if (maxWidth < 4) {
            return str;
        }
        if (str.length() <= maxWidth) {
            return str;
        }
        if (offset > str.length()) {
            // Offsets past the end are clamped. For example, offset 15 on a 10-char string becomes
            // 10.
            offset = str.length();
        }
        // Moves the offset left so the tail still fills maxWidth - 3 chars. Length 10, maxWidth 8
        // and offset 9 give offset 5 and "...fghij".
        if ((str.length() - offset) < (maxWidth - 3)) {
            offset = str.length() - (maxWidth - 3);
        }
        // Small offsets fall back to plain right-side truncation with one trailing ellipsis.
        if (offset <= 4) {
            return str.substring(0, maxWidth - 3) + "...";
        }
        // Two ellipses take 6 chars, so showing at least one real character needs a width of 7.
        if (maxWidth < 7) {
            throw new IllegalArgumentException("Minimum abbreviation width with offset is 7");
        }
        // Text remains past the window, so the rest is abbreviated again on the right.
        // "abcdefghijklmno" with offset 6 and width 10 gives "...ghij...".
        if ((offset + maxWidth - 3) < str.length()) {
            return "..." + abbreviate(str.substring(offset), maxWidth - 3);
        }
        // The window reaches the end, so only a leading ellipsis is needed.
        return "..." + str.substring(str.length() - (maxWidth - 3));
    }

    /**
     * Capitalizes every word in a string.
     *
     * @param input the input string.
     * @return the capitalized string.
     */
    public static String capitalizeWords(String input) {
        // Null and empty input is returned unchanged.
        if (!isEmpty(input)) {
            String output = "";
            boolean flag = true;
            for (char c : input.toCharArray()) {
                // Only whitespace re-arms the flag, and a non-letter does not use it up, so "1st
                // place" becomes "1St Place". Other letters keep their case.
                if (flag && Character.isLetter(c)) {
                    flag = false;
                    c = Character.toUpperCase(c);
                } else if (Character.isWhitespace(c)) {
                    flag = true;
                }
                output += c;
            }
            input = output;
        }
        return input;
    }

    public static String toTitleCase(String input) {
        return capitalizeWords(toLowerCase(input));
    }

    /**
     * Returns {@code true} if the specified string is {@code null} or {@code ""}.
     *
     * @param input the input string to test.
     *
     * @return whether the specified string is {@code null} or {@code ""}.
     */
    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }

    /**
     * Converts a string to lower case, if the string is not {@code null}.
     * <pre>
     * toLowerCase("it is") = "it is"
     * toLowerCase("IT IS") = "it is"
     * toLowerCase(null) = null
     * </pre>
     *
     * @param input the string to lowercase, may be null.
     * @return the lowercased string, or null if null string input.
     */
    public static String toLowerCase(String input) {
        // Locale.ENGLISH gives the same result on every device and avoids locale rules such as the
        // Turkish dotless i.
        return input == null ? null : input.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Takes an array of bytes as input and returns a hex string representation
     * of the value of these bytes.
     * @param input the array of bytes to convert.
     * @return the string.
     */
    public static String toHexString(byte[] input) {
        String output;
        if (input == null) {
            output = null;
        } else {
            // Signum 1 reads the bytes as a non-negative number, so a leading 0xFF is not a sign.
            // BigInteger drops leading zeros: {0x0A} gives "a", which is padded here to "0a".
            output = new BigInteger(1, input).toString(16);
            if (output.length() % 2 != 0) {
                output = '0' + output;
            }
        }
        return output;
    }

    /**
     * Takes an array of bytes as input and hashes them with the input
     * algorithm. The resulting hash is returned.
     * @param bytes the input bytes.
     * @param format the hash algorithm.
     * @return the hash.
     */
    public static byte[] digest(byte[] bytes, String format) {
        byte[] checksum;
        MessageDigest md;
        checksum = null;
        try {
            // An unknown algorithm name yields null instead of an exception.
            md = MessageDigest.getInstance(format);
            md.update(bytes);
            checksum = md.digest();
        } catch (NoSuchAlgorithmException e) {
            // ignore
        }
        return checksum;
    }
}
