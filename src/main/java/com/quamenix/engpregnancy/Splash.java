/*
 * Shows a rotating splash image, then opens MainPregActivity after a fixed wait, passing flags
 * taken from Firebase Remote Config. A background thread starts the config fetch, waits
 * _splashTime milliseconds on its own monitor, and in its finally block finishes this activity and
 * builds the launch intent. The fetch callback and the finally block both write one shared Bundle,
 * each inside synchronized (extras). Config values reach the intent only if the fetch succeeds
 * before the bundle is attached.
 */
package com.quamenix.engpregnancy;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class Splash extends AppCompatActivity {
    // Set the duration of the splash screen
    protected int _splashTime = 3350;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        // Initializes Firebase before the thread below calls FirebaseRemoteConfig.getInstance().
        FirebaseApp.initializeApp(this);


        ImageView splashImageView = findViewById(R.id.splashImg);

        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

        splashImageView.startAnimation(myAnim);

        final Intent mainIntent = new Intent();
        final Bundle extras = new Bundle();
        final AppCompatActivity splash = this;

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // wait() requires holding this thread object's monitor; it pauses the splash
                    // for _splashTime, 3350 ms, unless the thread is interrupted.
                    synchronized (this) {
                        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                                .setMinimumFetchIntervalInSeconds(60)
                                .build();
                        // Limits real fetches to one per 60 seconds; cached values younger than
                        // that are activated instead of being fetched again.
                        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

                        mFirebaseRemoteConfig.fetchAndActivate()
                                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                    @Override
                                    public void onComplete(Task<Boolean> task) {
                                        // On a failed fetch nothing is added, so the launch intent
                                        // carries none of these config keys.
                                        if (task.isSuccessful()) {
                                            synchronized (extras) {
                                                // Copies five booleans, one string and one long from
                                                // the activated config into the bundle, under the
                                                // same key names.
                                                extras.putBoolean("weeksInterstitial", mFirebaseRemoteConfig.getBoolean("weeksInterstitial"));
                                                extras.putBoolean("addOnsInterstitial", mFirebaseRemoteConfig.getBoolean("addOnsInterstitial"));
                                                extras.putBoolean("mainOpenAppAd", mFirebaseRemoteConfig.getBoolean("mainOpenAppAd"));
                                                extras.putBoolean("tipsInterstitial", mFirebaseRemoteConfig.getBoolean("tipsInterstitial"));
                                                extras.putBoolean("forumsInterstitial", mFirebaseRemoteConfig.getBoolean("forumsInterstitial"));
                                                extras.putString("addOnsPageURL", mFirebaseRemoteConfig.getString("addOnsPageURL"));
                                                extras.putLong("forumLimit", mFirebaseRemoteConfig.getLong("forumLimit"));
                                            }
                                        }
                                    }
                                });

                        wait(_splashTime);
                    }
                } catch (InterruptedException e) {
                    //Do nothing
                } finally {
                    // Run next activity
                    finish();
                    String isNotification;
                    String isWeekNotification;
                    mainIntent.setClass(splash, MainPregActivity.class);
                    // The fetch callback writes the same bundle on the main thread.
                    synchronized (extras) {
                        // Forwards isNotification and isWeekNotification from the incoming intent
                        // only when they equal "1"; any other value, or a missing key, leaves them
                        // out.
                        if (getIntent().getExtras() != null) {
                            isNotification = getIntent().getExtras().getString("isNotification");
                            isWeekNotification = getIntent().getExtras().getString("isWeekNotification");
                            if (isNotification != null && isNotification.equals("1")) {
                                extras.putString("isNotification", isNotification);
                            }

                            if (isWeekNotification != null && isWeekNotification.equals("1")) {
                                extras.putString("isWeekNotification", isWeekNotification);
                            }
                        }
                        // Extras are attached here, after the wait, so only config values the
                        // callback stored before this point can be included.
                        mainIntent.putExtras(extras);
                    }
                    // finish() was already called earlier in this block; the next screen is still
                    // started through this activity's reference.
                    Splash.this.startActivity(mainIntent);
                }
            }
        };
        splashThread.start();
    }
}
