/*
 * Runs a two-slide intro wizard that records a chosen date and whether the lmp or dob radio button
 * was picked. The first slide is a fixed layout, and IntroFragment fills the second slide's
 * DatePicker and radio buttons from TinyDB. When Done is tapped, the activity finds those same
 * widgets by id, stores the date millis and the type back into TinyDB, and closes. Skip only
 * closes.
 */
package com.quamenix.engpregnancy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroCustomLayoutFragment;
import com.github.appintro.AppIntroPageTransformerType;

import java.util.Date;

public class MyCustomAppIntro extends AppIntro {

    public static class IntroFragment extends Fragment {

        TinyDB tinydb;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.introtwo, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            tinydb = new TinyDB(this.getContext());

            DatePicker datePicker = view.findViewById(R.id.datePicker);
            RadioButton lmpRadioBtn = view.findViewById(R.id.lmpRadioBtn);
            RadioButton dobRadioBtn = view.findViewById(R.id.dobRadioBtn);

            // A stored type of 0 checks lmp and any other value checks dob, matching
            // saveSharedPref, which writes 1 only when dob is checked.
            if (tinydb.getInt("PREF_DATE_TYPE") == 0) {
                lmpRadioBtn.setChecked(true);
            } else {
                dobRadioBtn.setChecked(true);
            }

            Long dateMillis = tinydb.getLong("PREF_ENTERED_DATE");
            Date chosenDate = new Date();

            // Only a positive stored millis replaces today's date as the picker's starting day.
            if (dateMillis > 0) {
                chosenDate = new Date(dateMillis);
            }
            // Date.getYear() counts years from 1900
            datePicker.updateDate(chosenDate.getYear() + 1900, chosenDate.getMonth(), chosenDate.getDate());
        }

        public static IntroFragment newInstance() {
            return new IntroFragment();
        }
    }

    private DatePicker datePicker;
    private RadioButton lmpRadioBtn;
    private RadioButton dobRadioBtn;
    TinyDB tinydb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinydb = new TinyDB(this);
        // Sets IsMyCustomAppIntro to true in TinyDB each time this activity is created.
        tinydb.putBoolean("IsMyCustomAppIntro", true);
        Long dateMillis = tinydb.getLong("PREF_ENTERED_DATE");

        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro));
        addSlide(IntroFragment.newInstance());


        setTransformer(AppIntroPageTransformerType.Fade.INSTANCE);
        showStatusBar(true);
        setScrollDurationFactor(2);
        setWizardMode(true);
        setIndicatorEnabled(true);
        setButtonsEnabled(true);

        // With a nonzero saved date, the system back button is locked and the Skip button is
        // enabled.
        if (dateMillis != 0) {
            setSystemBackButtonLocked(true);
            setSkipButtonEnabled(true);
        }
    }

    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Do something when users tap on Skip button.
        finish();

    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Do something when users tap on Done button.
        datePicker = findViewById(R.id.datePicker);
        // These lookups find the second slide's widgets, which saveSharedPref reads, so they must
        // run before it.
        lmpRadioBtn = findViewById(R.id.lmpRadioBtn);
        dobRadioBtn = findViewById(R.id.dobRadioBtn);
        // build a Date object from the picked day

        Date chosenDate = new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth());
        saveSharedPref(chosenDate);

        finish();
    }

    private void saveSharedPref(Date chosenDate) {
        long dateMillis = chosenDate.getTime();
        // 1 marks the dob choice and 0 the lmp choice, the same values IntroFragment reads back on
        // the next visit.
        int dateTypeChecked = dobRadioBtn.isChecked() ? 1 : 0;

        tinydb.putLong("PREF_ENTERED_DATE", dateMillis);
        tinydb.putInt("PREF_DATE_TYPE", dateTypeChecked);
        tinydb.putBoolean("MY_PREF_FORUMALARMOPTION", true);
    }

}
