/*
 * Checks the launch path. The splash screen animates its image, waits for the remote flags, then
 * starts the main screen with those flags copied into extras and finishes itself. A system
 * property points at a properties file whose values should come back as extras; with no file, no
 * flags are passed. The notification marker from the launch intent is forwarded only when it is
 * "1".
 */
package com.quamenix.engpregnancy;

import static com.quamenix.engpregnancy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Start: the splash fetches the remote flags and opens the main screen with them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        // The property is cleared after each test, so the following test runs with no config file
        // and takes the no-flags path.
        System.clearProperty("stubs.remoteconfig.file");
    }

    /**
     * Builds the splash screen from the given launch intent and waits for the activity it starts.
     * The fetch completes off the test thread, so the main looper has to be polled rather than
     * idled once.
     */
    private static Intent startedAfterTheSplash(Intent launch) throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.splashImg).getAnimation());
        Intent next = null;
        // At most 80 rounds of 100 ms, about eight seconds of real time, stopping as soon as a
        // started activity is seen.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(100);
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void splashOpensTheMainScreenWithTheFetchedFlagsAndMarkers() throws Exception {
        File config = File.createTempFile("remote-config", ".properties");
        // Only some flags are written. The ones left out, such as tipsInterstitial, must come
        // through as their defaults.
        Files.writeString(config.toPath(), "weeksInterstitial=true\nforumsInterstitial=false\nmainOpenAppAd=true\naddOnsPageURL=https://addons.example/page.html\nforumLimit=7\n");
        System.setProperty("stubs.remoteconfig.file", config.getPath());
        Intent next = startedAfterTheSplash(new Intent(Intent.ACTION_MAIN).putExtra("isNotification", "1").putExtra("isWeekNotification", "0"));
        assertEquals(MainPregActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertTrue(extras.getBoolean("weeksInterstitial"));
        assertTrue(extras.getBoolean("mainOpenAppAd"));
        assertFalse(extras.getBoolean("tipsInterstitial"));
        assertEquals("https://addons.example/page.html", extras.getString("addOnsPageURL"));
        // forumLimit arrives as a long, so getLong must read 7; an int extra would not match.
        assertEquals(7L, extras.getLong("forumLimit"));
        assertEquals("1", extras.getString("isNotification"));
        // isNotification "1" is forwarded, but isWeekNotification "0" is dropped, so a "0" marker
        // must not reach the main screen.
        assertFalse(extras.containsKey("isWeekNotification"));

        storeDate(midnight(-100), 0);
        startMain(next);
        // With the notification marker and a stored date, the main screen opens the dialog holding
        // editText1, the same view the daily-tip dialog uses.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.editText1));
    }

    @Test
    public void withoutTheConfigServerTheMainScreenOpensWithNoFlags() throws Exception {
        Intent next = startedAfterTheSplash(new Intent(Intent.ACTION_MAIN));
        assertEquals(MainPregActivity.class.getName(), next.getComponent().getClassName());
        // When no config is available the splash still moves on, just without flag extras.
        assertFalse(next.getExtras().containsKey("forumLimit"));
    }
}
