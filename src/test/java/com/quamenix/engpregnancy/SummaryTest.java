/*
 * Exercises the main summary screen around a stored date, which is either a period start (type 0)
 * or a due date (type 1). It covers the first-run intro and its reset, the counts shown in both
 * layouts, Hijri display, the months help, the date form, rating, and the baby-app offer. Each
 * test writes its date with storeDate and starts a fresh main screen, so values are checked as
 * read back from storage. The asserted numbers treat midnight(n) as midnight n days from today,
 * with a pregnancy of 280 days.
 */
package com.quamenix.engpregnancy;

import static com.quamenix.engpregnancy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** First run and reset, summary, calendar switch, months, date form, rate, baby app offer. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    @Before
    public void setUp() {
        resetServices();
    }

    /**
     * Reads a TextView's text by id from any activity, because several tests restart and then read
     * from a new instance.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunOpensTheIntroAndDoneComputesTheSummary() {
        ActivityController<MainPregActivity> controller = startMain(new Intent());
        MainPregActivity main = controller.get();
        // With no stored date, the first start opens the intro activity instead of showing a
        // summary.
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCustomAppIntro.class.getName(), intro.getComponent().getClassName());

        MyCustomAppIntro introActivity = Robolectric.buildActivity(MyCustomAppIntro.class, intro).setup().get();
        View root = introActivity.getWindow().getDecorView();
        // On a first run there is no date to keep, so SKIP is hidden; the reset test expects it to
        // be visible.
        assertEquals(View.INVISIBLE, withText(root, "SKIP").getVisibility());
        withText(root, "NEXT").performClick();
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(midnight(70));
        ((DatePicker) introActivity.findViewById(R.id.datePicker)).updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        ((RadioButton) introActivity.findViewById(R.id.dobRadioBtn)).setChecked(true);
        withText(root, "DONE").performClick();
        assertTrue(introActivity.isFinishing());

        TinyDB tinyDB = new TinyDB(context());
        assertEquals(midnight(70), tinyDB.getLong("PREF_ENTERED_DATE"));
        assertEquals(1, tinyDB.getInt("PREF_DATE_TYPE"));
        // Finishing the intro also turns the forum alarm on by default.
        assertTrue(tinyDB.getBoolean("MY_PREF_FORUMALARMOPTION"));

        // The main screen re-reads storage on resume, so pause and resume stand in for coming back
        // from the intro.
        controller.pause().resume();
        idle();
        // Due in 70 days means 280 - 70 = 210 days elapsed, which is 30 whole weeks; the days
        // field shows the 70 remaining.
        assertEquals("30", text(main, R.id.numOfWeeks));
        assertEquals("70", text(main, R.id.numOfDaysText));
        // The weekday topic is the due date's weekday, here equal to the period weekday because
        // 210 days is exactly 30 weeks.
        String weekday = PregnancyHelper.getEnglishDayName(new Date(midnight(70)).getDay() + 1);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(weekday));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("daily_notification"));
    }

    @Test
    public void resetWithAStoredDateOffersSkipThatKeepsTheDate() {
        storeDate(midnight(-100), 0);
        MainPregActivity main = startMain(new Intent()).get();
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, 2, 2);
        Intent intro = shadowOf(main).getNextStartedActivity();
        MyCustomAppIntro introActivity = Robolectric.buildActivity(MyCustomAppIntro.class, intro).setup().get();
        View skip = withText(introActivity.getWindow().getDecorView(), "SKIP");
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertTrue(introActivity.isFinishing());
        // Skipping must leave the stored date exactly as it was.
        assertEquals(midnight(-100), new TinyDB(context()).getLong("PREF_ENTERED_DATE"));
    }

    @Test
    public void summaryFromTheLastPeriodInBothLayouts() {
        storeDate(midnight(-100), 0);
        MainPregActivity main = startMain(new Intent()).get();
        // Eleven seconds of looper time lets delayed work on the main screen run before the fields
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Date due = new Date(midnight(180));
        assertEquals(View.VISIBLE, main.findViewById(R.id.existingUser).getVisibility());
        // 100 days since the period is 14 whole weeks plus 2 days, hence 14 weeks, "(day 3)",
        // seek-bar progress 100 and 280 - 100 = 180 days left.
        assertEquals("14", text(main, R.id.numOfWeeks));
        assertEquals("180", text(main, R.id.numOfDaysText));
        assertEquals("4", text(main, R.id.monthsText));
        assertEquals(DateFormat.getDateInstance().format(due), text(main, R.id.expectedDateOfBirth));
        assertEquals("(day 3)", text(main, R.id.weekDayNumTxt));
        assertEquals(100, ((SeekBar) main.findViewById(R.id.seekBar)).getProgress());
        String dd = android.text.format.DateFormat.format("dd", due).toString();
        assertEquals(PregnancyHelper.getEnglishMonthName(due.getMonth()) + "/" + dd, text(main, R.id.endIndicator));
        Date start = new Date(midnight(-100));
        assertEquals(PregnancyHelper.getEnglishMonthName(start.getMonth()) + "/" + android.text.format.DateFormat.format("dd", start), text(main, R.id.startIndicator));
        Date middle = new Date(midnight(40));
        // The middle marker sits 140 days after the start, half of 280: -100 + 140 = 40.
        assertEquals(PregnancyHelper.getEnglishMonthName(middle.getMonth()) + "/" + android.text.format.DateFormat.format("dd", middle), text(main, R.id.middleIndicator));

        // The new-layout preference is written directly, so the next start uses the other layout
        // with the same stored date.
        main.getSharedPreferences("MY_PREF_NEW_VIEW", 0).edit().putBoolean("newviewvalue", true).commit();
        MainPregActivity newView = startMain(new Intent()).get();
        assertEquals(View.VISIBLE, newView.findViewById(R.id.newexistingUser).getVisibility());
        assertEquals("14", text(newView, R.id.newnumOfWeeks));
        assertEquals("180", text(newView, R.id.newnumOfDaysText));
        assertEquals(DateFormat.getDateInstance().format(due), text(newView, R.id.newyearText));

        // The dates are whole calendar days where the clock changes between them.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            storeDate(new GregorianCalendar(2026, Calendar.JUNE, 21).getTimeInMillis(), 0);
            main = startMain(new Intent()).get();
            // 21 June 2026 plus 140 days is 8 November, and plus 280 days is 28 March 2027,
            // counted as calendar days. Adding fixed 24-hour spans would be thrown off by an hour
            // across the clock changes.
            assertEquals(DateFormat.getDateInstance().format(new GregorianCalendar(2027, Calendar.MARCH, 28).getTime()), text(main, R.id.expectedDateOfBirth));
            assertEquals("June/21", text(main, R.id.startIndicator));
            assertEquals("November/08", text(main, R.id.middleIndicator));
            assertEquals("March/28", text(main, R.id.endIndicator));
        } finally {
            // The default zone is restored even on failure, so later tests keep the runner's zone.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void summaryFromAGivenDueDateAndPastIt() {
        storeDate(midnight(50), 1);
        MainPregActivity main = startMain(new Intent()).get();
        // A due date 50 days away gives 230 days elapsed, which is 32 whole weeks and month 8.
        assertEquals("32", text(main, R.id.numOfWeeks));
        assertEquals("8", text(main, R.id.monthsText));
        assertEquals(DateFormat.getDateInstance().format(new Date(midnight(50))), text(main, R.id.expectedDateOfBirth));

        storeDate(midnight(-3), 1);
        main = startMain(new Intent()).get();
        // Three days past the due date the week stays capped at 40 with no days left, rather than
        // going to 41.
        assertEquals("40", text(main, R.id.numOfWeeks));
        assertEquals("0", text(main, R.id.numOfDaysText));

        storeDate(midnight(-10), 1);
        main = startMain(new Intent()).get();
        // Ten days past the due date the week and month show "-" while the days stay at 0.
        assertEquals("-", text(main, R.id.numOfWeeks));
        assertEquals("-", text(main, R.id.monthsText));
        assertEquals("0", text(main, R.id.numOfDaysText));
    }

    @Test
    public void hijriChoiceShowsTheHijriDueDateAndIsKept() {
        storeDate(midnight(-100), 0);
        MainPregActivity main = startMain(new Intent()).get();
        main.findViewById(R.id.changeToHijri).performClick();
        // Two seconds of looper time lets the switch to the Hijri view finish before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.hijriYear).getVisibility());
        assertEquals(HijriCalendar.getSimpleDate(new Date(midnight(180))), text(main, R.id.hijriYearText));

        // A fresh start still shows Hijri, so the choice is stored and not just in the view.
        MainPregActivity restarted = startMain(new Intent()).get();
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.hijriYear).getVisibility());
        assertEquals(View.GONE, restarted.findViewById(R.id.gregorianYear).getVisibility());
        restarted.findViewById(R.id.changeToGregorian).performClick();
        // Switching back to Gregorian is stored the same way and shows on the next start.
        assertEquals(View.VISIBLE, startMain(new Intent()).get().findViewById(R.id.gregorianYear).getVisibility());
    }

    @Test
    public void monthsLinkExplainsHowMonthsAreCounted() {
        storeDate(midnight(-100), 0);
        MainPregActivity main = startMain(new Intent()).get();
        main.findViewById(R.id.monthsMoreInfoText).performClick();
        // The two layouts each have a months link, and the two explanations differ.
        assertEquals(main.getString(R.string.months_calc_desc), latestDialogMessage());
        main.findViewById(R.id.newmonthsMoreInfoText).performClick();
        assertTrue(latestDialogMessage().contains("Weeks 36-40 ninth"));
    }

    @Test
    public void dateFormSwitchesBetweenPeriodAndDueDateAndCloses() {
        storeDate(midnight(-100), 0);
        MainPregActivity main = startMain(new Intent()).get();
        // Menu item1 swaps the summary for the date-entry form.
        shadowOf(main).clickMenuItem(R.id.item1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.newUser).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.existingUser).getVisibility());
        assertEquals(main.getString(R.string.enter_lmp), text(main, R.id.selectedOptionTxt));
        main.findViewById(R.id.pregDateChkBoxTxt).performClick();
        assertEquals(main.getString(R.string.enter_expected_date), text(main, R.id.selectedOptionTxt));
        // The label and the checkbox both toggle the form between period and due-date entry.
        main.findViewById(R.id.pregDateChkBox).performClick();
        assertEquals(main.getString(R.string.enter_lmp), text(main, R.id.selectedOptionTxt));
        main.findViewById(R.id.closeBtn).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.newUser).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.existingUser).getVisibility());
    }

    /**
     * Registers a viewer for ACTION_VIEW on this exact URI, so that, with activity checking on,
     * only registered URIs can be started.
     */
    private static void canOpen(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "Viewer";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebPage() {
        storeDate(midnight(-100), 0);
        MainPregActivity main = startMain(new Intent()).get();
        // With activity checking on, starting an intent nobody handles fails instead of being
        // recorded, which is what lets the fallback be seen.
        shadowOf(main.getApplication()).checkActivities(true);
        canOpen("http://play.google.com/store/apps/details?id=com.quamenix.engpregnancy");
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, 3, 3);
        assertEquals("http://play.google.com/store/apps/details?id=com.quamenix.engpregnancy", shadowOf(main).getNextStartedActivity().getDataString());

        // Once the market URI resolves it is preferred over the web page.
        canOpen("market://details?id=com.quamenix.engpregnancy");
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, 3, 3);
        assertEquals("market://details?id=com.quamenix.engpregnancy", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void babyAppOfferNearTheDueDateIsRememberedAfterInstall() {
        // A due date 20 days away with the offer flag at 0 makes the offer dialog show on start.
        storeDate(midnight(20), 1);
        new TinyDB(context()).putInt("PREF_BABYAPP_AD", 0);
        canOpen("market://details?id=com.quamenix.baby");
        MainPregActivity main = startMain(new Intent()).get();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.quamenix.baby", shadowOf(main).getNextStartedActivity().getDataString());
        // Accepting the offer opens the market page for the baby app and sets the flag to 1, which
        // stops later offers.
        assertEquals(1, new TinyDB(context()).getInt("PREF_BABYAPP_AD"));

        // The latest-dialog record is cleared, so a null afterwards means the new start showed
        // nothing.
        ShadowDialog.reset();
        startMain(new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
