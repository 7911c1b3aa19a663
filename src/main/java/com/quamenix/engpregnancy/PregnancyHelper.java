package com.quamenix.engpregnancy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic, names and pictures of the pregnancy screens, and the messaging topics.
 */
public class PregnancyHelper {

    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    private static final String[] ENGLISH_MONTHS = {"January", "February", "March", "April", "May",
            "June", "July", "August", "September", "October", "November", "December"};

    private static final String[] ARABIC_MONTHS = {"يناير", "فبراير", "مارس", "أبريل", "مايو",
            "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};

    /**
     * Calendar's day numbers, 1 = Sunday to 7 = Saturday, named as the weekday topics are.
     */
    private static final String[] ENGLISH_DAYS = {"sunday", "monday", "tuesday", "wednesday",
            "thursday", "friday", "saturday"};

    /**
     * The last week of each month of pregnancy: weeks 1-4 are the first month, 5-8 the second, and
     * so on up to 36-40, the ninth.
     */
    private static final int[] MONTH_LAST_WEEKS = {4, 8, 13, 17, 21, 26, 30, 35};

    private static final int[] BABY_IMAGES = {
                R.drawable.baby_3, R.drawable.baby_4, R.drawable.baby_5, R.drawable.baby_6, R.drawable.baby_7, R.drawable.baby_8,
                R.drawable.baby_9, R.drawable.baby_10, R.drawable.baby_11, R.drawable.baby_12, R.drawable.baby_13, R.drawable.baby_14,
                R.drawable.baby_15, R.drawable.baby_16, R.drawable.baby_17, R.drawable.baby_18, R.drawable.baby_19, R.drawable.baby_20,
                R.drawable.baby_21, R.drawable.baby_22, R.drawable.baby_23, R.drawable.baby_24, R.drawable.baby_25, R.drawable.baby_26,
                R.drawable.baby_27, R.drawable.baby_28, R.drawable.baby_29, R.drawable.baby_30, R.drawable.baby_31, R.drawable.baby_32,
                R.drawable.baby_33, R.drawable.baby_34, R.drawable.baby_35, R.drawable.baby_36, R.drawable.baby_37, R.drawable.baby_38,
                R.drawable.baby_39, R.drawable.baby_40};

    private static final int[] FRUIT_IMAGES = {
                R.drawable.fruit_3, R.drawable.fruit_4, R.drawable.fruit_5, R.drawable.fruit_6, R.drawable.fruit_7, R.drawable.fruit_8,
                R.drawable.fruit_9, R.drawable.fruit_10, R.drawable.fruit_11, R.drawable.fruit_12, R.drawable.fruit_13, R.drawable.fruit_14,
                R.drawable.fruit_15, R.drawable.fruit_16, R.drawable.fruit_17, R.drawable.fruit_18, R.drawable.fruit_19, R.drawable.fruit_20,
                R.drawable.fruit_21, R.drawable.fruit_22, R.drawable.fruit_23, R.drawable.fruit_24, R.drawable.fruit_25, R.drawable.fruit_26,
                R.drawable.fruit_27, R.drawable.fruit_28, R.drawable.fruit_29, R.drawable.fruit_30, R.drawable.fruit_31, R.drawable.fruit_32,
                R.drawable.fruit_33, R.drawable.fruit_34, R.drawable.fruit_35, R.drawable.fruit_36, R.drawable.fruit_37, R.drawable.fruit_38,
                R.drawable.fruit_39, R.drawable.fruit_40};

    public static boolean isNetworkAvailabale(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Whole calendar days from one date to the other, negative when "to" lies before "from". The
     * unit is "d", the only one the screens use.
     */
    public static String getDateDiffString(Date from, Date to, String unit) {
        long millis = getTodayDateWithZeroTime(to.getTime()) - getTodayDateWithZeroTime(from.getTime());
        // Rounding absorbs the hour that a daylight-saving change adds or removes.
        return Long.toString(Math.round((double) millis / ONE_DAY));
    }

    /**
     * Midnight, in the device's time zone, of the day that holds the given time.
     */
    public static long getTodayDateWithZeroTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String calculateNumOfMonths(int week) {
        int month = 1;
        while (month <= MONTH_LAST_WEEKS.length && week > MONTH_LAST_WEEKS[month - 1]) {
            month++;
        }
        return Integer.toString(month);
    }

    /**
     * The day within the week, 0..6, as the 1-based number shown after "the day".
     */
    public static String getWeekDayNum(int dayInWeek) {
        return Integer.toString(dayInWeek + 1);
    }

    public static String getEnglishDayName(int calendarDay) {
        return ENGLISH_DAYS[calendarDay - 1];
    }

    public static String getEnglishMonthName(int month) {
        return ENGLISH_MONTHS[month];
    }

    public static String getArabicMonthName(int month) {
        return ARABIC_MONTHS[month];
    }

    public static String getNumberMonth(int month) {
        return String.format(Locale.ENGLISH, "%02d", month + 1);
    }

    /**
     * The baby's pictures for week indexes 2 to 39 (weeks 3 to 40).
     */
    public static int[] getBabyImageList() {
        return BABY_IMAGES;
    }

    /**
     * The fruit that matches the baby's size, for week indexes 2 to 39 (weeks 3 to 40).
     */
    public static int[] getFruitImageList() {
        return FRUIT_IMAGES;
    }

    /**
     * The baby messages mark their emoji as words between colons, such as :heart:.
     */
    public static String replaceTextWithEmoji(String text) {
        return text.replace(":heart:", "\u2764\uFE0F")
                .replace(":smile:", "\uD83D\uDE0A")
                .replace(":kiss:", "\uD83D\uDE18")
                .replace(":baby:", "\uD83D\uDC76")
                .replace(":hug:", "\uD83E\uDD17");
    }

    public static void subscribeFirebaseTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public static void unSubscribeFirebaseTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
