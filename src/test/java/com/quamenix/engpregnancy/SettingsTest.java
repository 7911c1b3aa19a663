/*
 * Drives the settings dialog, opened from drawer item 4 or from the item3 menu entry, and checks
 * three things. The notification switches must be stored and must decide which messaging topics
 * stay subscribed. The calendar and month-name choices must be saved and must show on a freshly
 * started main screen. A layout change must finish the screen and restart it in the other layout.
 * setUp stores a period start 100 days back and turns the forum alarm on, so every switch starts
 * checked.
 */
package com.quamenix.engpregnancy;

import static com.quamenix.engpregnancy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Settings: calendar, month names, layout, notification switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Weekday topic names, used to filter the full topic set down to just the weekly subscription
     * whatever other topics exist.
     */
    private static final List<String> WEEKDAYS = Arrays.asList("saturday", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday");
    private MainPregActivity main;

    @Before
    public void setUp() {
        resetServices();
        storeDate(midnight(-100), 0);
        // The forum alarm starts on, so the forum switch is checked on open and clicking it turns
        // it off.
        new TinyDB(context()).putBoolean("MY_PREF_FORUMALARMOPTION", true);
        main = startMain(new Intent()).get();
    }

    /**
     * Drawer position 4 opens settings. The latest shown dialog is returned, so this must be
     * called right after the click, before anything else shows a dialog.
     */
    private Dialog openSettings() {
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, 4, 4);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void switchesAreSavedAndTopicsFollowThem() {
        // A weekday topic is subscribed first, so that if it is not the start day, the check below
        // proves saving drops weekday topics other than the stored one.
        FirebaseMessaging.getInstance().subscribeToTopic("monday");
        Dialog settings = openSettings();
        Switch daily = settings.findViewById(R.id.dailyToggleButton);
        assertTrue(daily.isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.forumToggleButton)).isChecked());
        daily.performClick();
        settings.findViewById(R.id.forumToggleButton).performClick();
        settings.findViewById(R.id.save_settings_btn).performClick();
        idle();

        // A default of 1 makes a missing key fail the check; 0 is what the switched-off daily
        // option stores.
        assertEquals(0, main.getSharedPreferences("MY_PREF_ALARMOPTION", 0).getInt("tvalue3", 1));
        assertFalse(new TinyDB(context()).getBoolean("MY_PREF_FORUMALARMOPTION"));
        Set<String> topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        assertFalse(topics.contains("daily_notification"));
        Set<String> weekdays = new TreeSet<>(topics);
        weekdays.retainAll(WEEKDAYS);
        // Date.getDay counts from 0 for Sunday, so the helper gets that value plus one.
        String startDay = PregnancyHelper.getEnglishDayName(new Date(midnight(-100)).getDay() + 1);
        // The weekly topic follows the period's weekday. A due date 280 days later falls on the
        // same weekday, because 280 is 40 whole weeks.
        assertEquals(Set.of(startDay), weekdays);

        settings = openSettings();
        // With weekly switched off, saving must leave no weekday topic at all.
        settings.findViewById(R.id.weeklyToggleButton).performClick();
        settings.findViewById(R.id.save_settings_btn).performClick();
        idle();
        assertTrue(Collections.disjoint(FirebaseMessaging.getInstance().getSubscribedTopics(), WEEKDAYS));
    }

    @Test
    public void calendarAndMonthFormatAreSavedAndShown() {
        Dialog settings = openSettings();
        // checkBox3 picks numeric months. A due date of 5 March then shows as "03/05", because the
        // month is zero-padded and followed by the day.
        settings.findViewById(R.id.checkBox3).performClick();
        settings.findViewById(R.id.save_settings_btn).performClick();
        Date due = new Date(midnight(180));
        // Only a new main screen is checked, so the format must come from saved preferences rather
        // than from in-memory state.
        MainPregActivity restarted = startMain(new Intent()).get();
        String dd = android.text.format.DateFormat.format("dd", due).toString();
        assertEquals(String.format("%02d/%s", due.getMonth() + 1, dd), ((TextView) restarted.findViewById(R.id.endIndicator)).getText().toString());

        main = restarted;
        settings = openSettings();
        settings.findViewById(R.id.checkBox2).performClick();
        // The Hijri year box appears on the running screen as soon as the button is pressed,
        // before saving.
        settings.findViewById(R.id.hijriBtn).performClick();
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.hijriYear).getVisibility());
        settings.findViewById(R.id.save_settings_btn).performClick();
        restarted = startMain(new Intent()).get();
        assertEquals(PregnancyHelper.getArabicMonthName(due.getMonth()) + "/" + dd, ((TextView) restarted.findViewById(R.id.endIndicator)).getText().toString());
        assertEquals(android.view.View.VISIBLE, restarted.findViewById(R.id.hijriYear).getVisibility());
    }

    @Test
    public void layoutChangeRestartsTheScreenInTheOtherLayout() {
        shadowOf(main).clickMenuItem(R.id.item3);
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.save_settings_btn).performClick();
        // Saving with no layout change must not finish the screen; only a change of layout
        // triggers the restart.
        assertFalse(main.isFinishing());

        settings = openSettings();
        settings.findViewById(R.id.newViewBtn).performClick();
        settings.findViewById(R.id.save_settings_btn).performClick();
        assertTrue(main.isFinishing());
        // The restart is a new start of the main activity, whose intent is then replayed to check
        // that the other layout is shown.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainPregActivity.class.getName(), restart.getComponent().getClassName());
        MainPregActivity restarted = startMain(restart).get();
        assertEquals(android.view.View.VISIBLE, restarted.findViewById(R.id.newexistingUser).getVisibility());
        assertEquals(android.view.View.GONE, restarted.findViewById(R.id.existingUser).getVisibility());
    }
}
