/*
 * Pins the date and naming helpers behind the summary to fixed inputs and outputs. Two tests set
 * the default time zone and restore the saved one in finally, so their results don't depend on the
 * machine's zone and later tests in the same JVM see the zone unchanged.
 */
package com.quamenix.engpregnancy;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** The rules the summary rests on: months of pregnancy, day counts, names and the Hijri date. */
public class PregnancyRulesTest {

    @Test
    public void monthsFollowTheWeekTable() {
        // Each pair is {week, month}, and both ends of every month's weeks are checked, for
        // example weeks 9 and 13 give month 3 and week 14 gives month 4.
        int[][] table = {{1, 1}, {4, 1}, {5, 2}, {8, 2}, {9, 3}, {13, 3}, {14, 4}, {17, 4}, {18, 5}, {21, 5},
                {22, 6}, {26, 6}, {27, 7}, {30, 7}, {31, 8}, {35, 8}, {36, 9}, {40, 9}};
        for (int[] row : table) {
            assertEquals("week " + row[0], Integer.toString(row[1]), PregnancyHelper.calculateNumOfMonths(row[0]));
        }
    }

    @Test
    public void dayCountsAreWholeCalendarDaysAcrossClockChanges() {
        TimeZone saved = TimeZone.getDefault();
        // London's clocks go forward on 30 March 2025, so 29 March 23:30 to 1 April 00:00 lasts
        // only 47.5 hours, yet it counts as 3 days because the helper counts calendar dates;
        // reversed order gives -3.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            Calendar from = new GregorianCalendar(2025, Calendar.MARCH, 29, 23, 30);
            Calendar to = new GregorianCalendar(2025, Calendar.APRIL, 1, 0, 0);
            assertEquals("3", PregnancyHelper.getDateDiffString(from.getTime(), to.getTime(), "d"));
            assertEquals("-3", PregnancyHelper.getDateDiffString(to.getTime(), from.getTime(), "d"));
            // Dropping the time of day leaves local midnight of the same date, 29 March.
            assertEquals(new GregorianCalendar(2025, Calendar.MARCH, 29).getTimeInMillis(),
                    PregnancyHelper.getTodayDateWithZeroTime(from.getTimeInMillis()));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void namesOfDaysAndMonthsInEachFormat() {
        assertEquals("sunday", PregnancyHelper.getEnglishDayName(Calendar.SUNDAY));
        assertEquals("saturday", PregnancyHelper.getEnglishDayName(Calendar.SATURDAY));
        assertEquals("January", PregnancyHelper.getEnglishMonthName(0));
        assertEquals("ديسمبر", PregnancyHelper.getArabicMonthName(11));
        // Months are zero-based in and two-digit one-based out, so 8 gives "09"; week days are
        // shifted by one, so 0 gives "1" and 6 gives "7".
        assertEquals("09", PregnancyHelper.getNumberMonth(8));
        assertEquals("1", PregnancyHelper.getWeekDayNum(0));
        assertEquals("7", PregnancyHelper.getWeekDayNum(6));
    }

    @Test
    public void hijriDateFollowsUmmAlQura() {
        TimeZone saved = TimeZone.getDefault();
        // UTC keeps each Gregorian date at the same instant wherever the test runs, so the
        // converted day does not move.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("1 Ramadan 1446", HijriCalendar.getSimpleDate(new GregorianCalendar(2025, Calendar.MARCH, 1).getTime()));
            assertEquals("1 Muharram 1447", HijriCalendar.getSimpleDate(new GregorianCalendar(2025, Calendar.JUNE, 26).getTime()));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
