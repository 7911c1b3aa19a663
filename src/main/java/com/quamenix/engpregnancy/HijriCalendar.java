package com.quamenix.engpregnancy;

import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Date;

/**
 * Hijri (Umm al-Qura) dates, as java.time's HijrahDate computes them.
 */
public class HijriCalendar {

    private static final String[] MONTHS = {"Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani",
            "Jumada al-Awwal", "Jumada al-Thani", "Rajab", "Shaban", "Ramadan", "Shawwal",
            "Dhu al-Qadah", "Dhu al-Hijjah"};

    /**
     * The date's day in the device's time zone, written as day, month name and year, e.g.
     * "1 Ramadan 1446".
     */
    public static String getSimpleDate(Date date) {
        HijrahDate hijri = HijrahDate.from(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        return hijri.get(ChronoField.DAY_OF_MONTH) + " " + MONTHS[hijri.get(ChronoField.MONTH_OF_YEAR) - 1]
                + " " + hijri.get(ChronoField.YEAR);
    }
}
