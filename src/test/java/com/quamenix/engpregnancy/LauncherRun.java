/*
 * Drives the app's launch path under Robolectric and records each screen it reaches. start opens
 * Splash with a launcher intent and polls the main looper until Splash asks for another activity.
 * It then builds each requested activity in turn, asking the previous screen and then the new one
 * for the next start. show prints the visible texts of a screen through printTexts and draws its
 * window into a PNG file.
 */
package com.quamenix.engpregnancy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start, as Android's launcher runs it, under Robolectric: Splash, then each activity
 * that the app starts from there. Saves a PNG of each screen under target/screens/ and prints its
 * texts. It asserts nothing; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherRun {

    @Test
    public void start() throws Exception {
        // A value given on the command line is kept; otherwise the stub properties path is used,
        // relative to the working directory.
        if (System.getProperty("stubs.remoteconfig.file") == null) {
            System.setProperty("stubs.remoteconfig.file", "stubs/remote-config.properties");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(Splash.class, launch).setup().get();
        show("Splash", activity);
        Intent next = null;
        // Splash may start the next screen only after a delay, so this polls at most 100 times
        // with 100 ms sleeps, about ten seconds, and stops early once a start is recorded; if none
        // comes, next stays null and the loop below never runs.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            // Runs the main-thread tasks that are due, so posted callbacks and delayed starts get
            // a chance to fire before the check.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        while (next != null) {
            // The recorded intent names the activity class; asSubclass throws if that class is not
            // an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(type.getSimpleName(), started);
            // The previous screen is asked first, in case it started more than one activity; only
            // when it has nothing left does the new screen's request count, and the loop ends once
            // neither has one.
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(started).getNextStartedActivity();
            }
            activity = started;
        }
    }

    private static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; with the qualifiers above, 360x640 dp
        // at xhdpi, that is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints white first, so transparent parts of the window come out white instead of clear
        // in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens if it is missing; a repeated screen name overwrites the earlier
        // file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void printTexts(View view) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree, so only
        // text a user could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is printed as well; empty text
        // is left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
