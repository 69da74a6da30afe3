/*
 * Reads the text of a TextView, with or without surrounding whitespace, and turns null into an
 * empty string.
 */
package com.soltebex.txutils.util;

import android.widget.TextView;

/**
 * 输入框文字
 */
public class EditTextUtils {
    public static String getText(TextView textView) {
        return textView.getText().toString();
    }

    public static String getTrimmedText(TextView textView) {
        // trim removes leading and trailing characters up to U+0020, including spaces, tabs and
        // newlines.
        return getText(textView).trim();
    }

    /**
     * null转为空串，其他值转为文字
     */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : value.toString();
    }
}
