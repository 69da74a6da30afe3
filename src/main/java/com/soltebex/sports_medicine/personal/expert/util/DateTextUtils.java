/*
 * Cuts text to its first ten characters, the length of a yyyy-MM-dd date. safeSubstring clamps
 * both indices to the text length, so shorter text comes back whole. Null comes back as "".
 */
package com.soltebex.sports_medicine.personal.expert.util;

import java.text.SimpleDateFormat;

public class DateTextUtils {
    public static String truncateDate(String dateText) {
        return safeSubstring(dateText,0,10);
    }

    public static String safeSubstring(String text, int startIndex, int endIndex) {
        if (text == null) {
            return "";
        }

        // Example: "abc" with 0..10 has endIndex clamped to 3, so "abc" is returned whole.
        if (startIndex > text.length()) {
            startIndex = text.length();
        }
        if (endIndex > text.length()) {
            endIndex = text.length();
        }
        return text.substring(startIndex, endIndex);
    }

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

}
