/*
 * Checks DateUtils through round trips of its own parse and format calls instead of fixed clock
 * values, and expects null or zero, not an exception, where parse or parse2 meet text they cannot
 * read.
 */
package com.soltebex.txutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /** EventDetailPresenter parses getCurrentDateTime with "yyyy-MM-dd HH:mm"; SportsPresenter compares getCurrentDate with format2(..., "yyyy-MM-dd"). */
    @Test
    public void currentDateAndTimeHaveThePatternsCallersParse() {
        String now = DateUtils.getCurrentDateTime();
        // Had the current string carried seconds or another layout, parsing with the minute
        // pattern would drop or fail on part of it, and the re-formatted text would differ.
        assertEquals(now, DateUtils.format2(DateUtils.parse2(now, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"));
        assertEquals(DateUtils.format2(System.currentTimeMillis(), "yyyy-MM-dd"), DateUtils.getCurrentDate());
        assertTrue(DateUtils.getFirstDayOfMonth().endsWith("-01"));
    }

    @Test
    public void parseAcceptsTheThreeServerFormatsAndRejectsOthers() {
        assertEquals("2023-05-06", DateUtils.format(DateUtils.parse("2023-05-06 07:08:09")));
        assertEquals("2023-05-06", DateUtils.format(DateUtils.parse("2023-05-06 07:08")));
        assertEquals("2023-05-06", DateUtils.format(DateUtils.parse("2023-05-06")));
        assertNull(DateUtils.parse("yesterday"));
        assertEquals(0, DateUtils.parse2("", "yyyy-MM-dd"));
    }

    @Test
    public void formatDateStringFormatsMillisAndKeepsText() {
        long millis = DateUtils.parse2("2023-05-06 07:08", "yyyy-MM-dd HH:mm");
        assertEquals("2023-05-06 07:08", DateUtils.formatDateString(millis));
        assertEquals("2023-05-06 07:08", DateUtils.formatDateString(String.valueOf(millis)));
        assertEquals("hello", DateUtils.formatDateString("hello"));
    }

    @Test
    public void addAndFormatMovesTheCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2023, Calendar.MARCH, 31);
        // March 31 minus one month lands on February 28, 2023, because Calendar clamps the day to
        // the end of a month that has no 31st.
        assertEquals("2023-02-28", DateUtils.addAndFormat(calendar, Calendar.MONTH, -1));
    }
}
