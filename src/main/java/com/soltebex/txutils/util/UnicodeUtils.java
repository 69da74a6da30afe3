/*
 * Replaces each backslash-u escape of four hex digits in a string with the character it encodes.
 */
package com.soltebex.txutils.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * \\uXXXX 转为字符
 */
public class UnicodeUtils {
    /**
     * Matches a literal backslash, the letter u and exactly four hex digits, captured as group 1.
     */
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // For example, the escape for hex 0041 becomes A; quoteReplacement keeps a decoded
            // backslash or dollar sign literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
