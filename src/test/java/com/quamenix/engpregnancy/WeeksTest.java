/*
 * Covers the tabs and drawer items built on the week guide: browsing weeks, the tip of the day,
 * the baby-message grid, sharing, weight entry, the add-ons web page, and offline behaviour. setUp
 * stores a period start 100 days back, which makes week 14 current and day index 100 today. It
 * also parses the bundled weeks XML, so expected texts come from the same data the screen shows.
 * Most tests pick a tab with selectTab and read views straight from the activity.
 */
package com.quamenix.engpregnancy;

import static com.quamenix.engpregnancy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simpleframework.xml.core.Persister;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Week guide, daily tip, baby messages, share, weight, add-ons, offline. */
@RunWith(RobolectricTestRunner.class)
public class WeeksTest {
    private MainPregActivity main;
    /**
     * Week entries in file order, so index 13 is week 14.
     */
    private ArrayList<Week> weeks;

    @Before
    public void setUp() throws Exception {
        resetServices();
        storeDate(midnight(-100), 0);
        main = startMain(new Intent()).get();
        // The Simple XML Persister reads the raw weeks resource into the same Weeks model the app
        // uses.
        weeks = new Persister().read(Weeks.class, main.getResources().openRawResource(R.raw.weeks)).getWeeksList();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Selects a tab and idles, so the tab's show or hide work has run before views are read.
     */
    private void selectTab(int index) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle();
    }

    /**
     * Synthesises a horizontal drag at y = 100 from down to move to up, 20 ms apart. Going from a
     * larger to a smaller x is a right-to-left swipe, which moves forward.
     */
    private void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void weeksTabShowsTheCurrentWeekAndMovesThroughWeeks() {
        selectTab(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.weeksView).getVisibility());
        // Week 14 is the current week: 100 days since the period is 14 full weeks.
        Week week14 = weeks.get(13);
        assertEquals(14, week14.getWeekNo());
        assertEquals(Html.fromHtml(week14.getWeekTitle()).toString(), text(R.id.weekTitle));
        assertEquals(Html.fromHtml(week14.getWeekInfo()).toString(), text(R.id.momWeekDetails));
        assertEquals(Html.fromHtml(week14.getImageUrl()).toString(), text(R.id.babyDetails));
        assertEquals(Html.fromHtml(week14.getWeekHint()).toString(), text(R.id.weekHint));
        assertEquals(Html.fromHtml(week14.getBabyImageUrl()).toString(), text(R.id.fetusSizeDetails));
        assertEquals("Current week 14", text(R.id.weeksHeaderTxt));
        assertEquals(R.drawable.fruit_14, shadowOf(((android.widget.ImageView) main.findViewById(R.id.fetusimg)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.baby_14, shadowOf(((android.widget.ImageView) main.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId());

        // imageView2 steps forward a week and imageView1 steps back.
        main.findViewById(R.id.imageView2).performClick();
        assertEquals("Week 15", text(R.id.weeksHeaderTxt));
        assertEquals(Html.fromHtml(weeks.get(14).getWeekTitle()).toString(), text(R.id.weekTitle));
        swipe(main.findViewById(R.id.weekslayout), 400, 100);
        assertEquals("Week 16", text(R.id.weeksHeaderTxt));
        swipe(main.findViewById(R.id.weekslayout), 100, 400);
        // From 16, the right swipe goes back to 15, and two back presses reach 13.
        main.findViewById(R.id.imageView1).performClick();
        main.findViewById(R.id.imageView1).performClick();
        assertEquals("Week 13", text(R.id.weeksHeaderTxt));

        selectTab(0);
        // The summary's week-details button jumps back to the current week, not to the last
        // browsed one.
        main.findViewById(R.id.goToWeekDetails).performClick();
        assertEquals("Current week 14", text(R.id.weeksHeaderTxt));
        assertEquals(View.VISIBLE, main.findViewById(R.id.weeksView).getVisibility());

        selectTab(0);
        assertEquals(View.GONE, main.findViewById(R.id.weeksView).getVisibility());
        // A right-to-left swipe on the summary moves to the weeks tab.
        swipe(main.findViewById(R.id.existingUser), 400, 100);
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertEquals(View.VISIBLE, main.findViewById(R.id.weeksView).getVisibility());
    }

    @Test
    public void firstAndLastWeeksStopTheButtons() {
        selectTab(1);
        // 45 presses is more than the 40 weeks, so the buttons must clamp at each end rather than
        // wrap or overflow.
        for (int i = 0; i < 45; i++) {
            main.findViewById(R.id.imageView2).performClick();
        }
        assertEquals("Week 40", text(R.id.weeksHeaderTxt));
        for (int i = 0; i < 45; i++) {
            main.findViewById(R.id.imageView1).performClick();
        }
        assertEquals("Week 1", text(R.id.weeksHeaderTxt));
        // Week 1 hides the image and fetus-size sections.
        assertEquals(View.GONE, main.findViewById(R.id.imgcont).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fetusSizeLayout).getVisibility());
    }

    @Test
    public void tipOfTodayOpensFromTheIconAndTheDayLabel() throws Exception {
        Days days = new Persister().read(Days.class, main.getResources().openRawResource(R.raw.dailytips));
        main.findViewById(R.id.dailyTips).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Entry 100 is today's tip, because 100 days have passed.
        assertEquals(days.getDaysList().get(100).getDayInfo(), ((TextView) dialog.findViewById(R.id.editText1)).getText().toString());
        dialog.findViewById(R.id.closeTip).performClick();
        assertFalse(dialog.isShowing());
        main.findViewById(R.id.weekDayNumTxt).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Each day's tip is its week's tip, and names no other week.
        for (int file : new int[]{R.raw.dailytips, R.raw.dailytips_es}) {
            List<Day> list = new Persister().read(Days.class, main.getResources().openRawResource(file)).getDaysList();
            assertEquals(280, list.size());
            for (int n = 0; n < 280; n++) {
                String tip = list.get(n).getDayInfo();
                assertEquals(n, list.get(n).getDayNo());
                // Each day repeats the first day of its week, n - n % 7. Any week number it names
                // must be n / 7 + 1; for example, day 9 uses day 7's tip and may only say week 2.
                assertEquals(list.get(n - n % 7).getDayInfo(), tip);
                Matcher week = Pattern.compile("(?i)(week|semana) (\\d+)").matcher(tip);
                while (week.find()) {
                    assertEquals(tip, n / 7 + 1, Integer.parseInt(week.group(2)));
                }
            }
        }
    }

    @Test
    public void babyMessagesListOneMessagePerWeekSoFar() {
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, 1, 1);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.message_grid);
        // One message per week up to the current one gives 14 for week 14.
        assertEquals(14, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        String message = PregnancyHelper.replaceTextWithEmoji(Html.fromHtml(weeks.get(0).getBabyMessage()).toString());
        assertEquals(message, ((TextView) first.findViewById(R.id.message_content)).getText().toString());
        // The emoji helper has replaced the :heart: token in the shown text.
        assertFalse(message.contains(":heart:"));
        assertEquals("Current week 14", ((TextView) grid.getAdapter().getView(13, null, grid).findViewById(R.id.message_week)).getText().toString());
    }

    @Test
    public void shareHandsTheWeekAndItsTitleToTheShareSheet() {
        selectTab(1);
        main.findViewById(R.id.shareweek).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("14"));
        // The title on screen is wrapped in quotes, but the shared text must carry it without any.
        assertEquals("\"Week 14: second trimester\"", text(R.id.weekTitle));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Week 14: second trimester"));
        assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).contains("\""));
    }

    @Test
    public void weightIsStoredForTheShownWeekAndEmptyIsRefused() throws Exception {
        selectTab(1);
        main.findViewById(R.id.submitWeightBtn).performClick();
        // An empty weight field is refused with a toast and nothing is saved.
        assertEquals("Enter current weight please", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.pregWeight)).setText("62");
        main.findViewById(R.id.submitWeightBtn).performClick();
        assertEquals("تم الحفظ بنجاح", ShadowToast.getTextOfLatestToast());
        // The file holds a count and then one UTF string per week up to the shown week. Weeks 1-13
        // are stored empty and week 14 holds "62".
        try (DataInputStream in = new DataInputStream(main.openFileInput("weights.txt"))) {
            assertEquals(14, in.readInt());
            for (int week = 0; week < 13; week++) {
                assertEquals("", in.readUTF());
            }
            assertEquals("62", in.readUTF());
        }
    }

    @Test
    public void addOnsPageComesFromTheRemoteConfigElseTheDefault() {
        selectTab(3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linksView).getVisibility());
        // Without an addOnsPageURL extra, the web tab loads the default page.
        assertEquals("https://addons.example/predict.html", shadowOf((WebView) main.findViewById(R.id.webView1)).getLastLoadedUrl());

        main = startMain(new Intent().putExtra("addOnsPageURL", "https://addons.example/other.html")).get();
        assertEquals("https://addons.example/other.html", shadowOf((WebView) main.findViewById(R.id.webView1)).getLastLoadedUrl());
        // An intent carrying only other flags, such as forumLimit, still falls back to the default
        // page.
        main = startMain(new Intent().putExtra("forumLimit", 10L)).get();
        assertEquals("https://addons.example/predict.html", shadowOf((WebView) main.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void offlineTabsAndDialogsOnlySayNotConnected() {
        goOffline();
        String notConnected = main.getString(R.string.notconnecteddetails);
        selectTab(2);
        // Offline, the forum and add-ons tabs show the not-connected dialog and keep their views
        // hidden.
        assertEquals(notConnected, latestDialogMessage());
        assertEquals(View.GONE, main.findViewById(R.id.forumsView).getVisibility());
        ShadowDialog.reset();
        selectTab(3);
        assertEquals(notConnected, latestDialogMessage());
        assertEquals(View.GONE, main.findViewById(R.id.linksView).getVisibility());

        ShadowDialog.reset();
        main.findViewById(R.id.dailyTips).performClick();
        // The tip icon and drawer items 1 and 2 give only a toast when offline.
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, 1, 1);
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, 2, 2);
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        // Offline, no activity is started and, after the reset, no dialog is shown.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
