// Stand-in for MPAndroidChart 3.0.0-beta (com.github.mikephil.charting), not served by any registry:
// number formatting, written from the app's calls.
package com.github.mikephil.charting.utils;

import java.util.Locale;

public abstract class Utils {

    /** The number rounded to digitCount decimals, with "," between thousands when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        String pattern = "%" + (separateThousands ? "," : "") + "." + Math.max(0, digitCount) + "f";
        return String.format(Locale.US, pattern, number);
    }
}
