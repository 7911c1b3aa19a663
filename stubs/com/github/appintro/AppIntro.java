// Stand-in for AppIntro 6 (not served): an activity that shows the added slides one at a time
// with Skip, Next and Done, and reports Skip and Done with the slide on screen.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private boolean buttonsEnabled = true;
    private boolean skipButtonEnabled;
    private boolean systemBackButtonLocked;
    private FrameLayout pager;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // One plain frame holds a single slide at a time, so slides cannot be swiped as in
        // AppIntro's pager, and only Next moves forward.
        pager = new FrameLayout(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        skipButton = addButton(bar, "SKIP", v -> onSkipPressed(currentFragment()));
        nextButton = addButton(bar, "NEXT", v -> showSlide(current + 1));
        doneButton = addButton(bar, "DONE", v -> onDonePressed(currentFragment()));
        root.addView(bar);
        setContentView(root);
    }

    private Button addButton(LinearLayout bar, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!slides.isEmpty()) {
            showSlide(current);
        }
    }

    private void showSlide(int index) {
        current = index;
        getSupportFragmentManager().beginTransaction().replace(pager.getId(), slides.get(index)).commitNow();
        boolean last = index == slides.size() - 1;
        skipButton.setVisibility(buttonsEnabled && skipButtonEnabled ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(buttonsEnabled && !last ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(buttonsEnabled && last ? View.VISIBLE : View.GONE);
    }

    private Fragment currentFragment() {
        return slides.isEmpty() ? null : slides.get(current);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    @Override
    public void onBackPressed() {
        if (!systemBackButtonLocked) {
            super.onBackPressed();
        }
    }

    /**
     * This and the next four setters do nothing in this stub, while AppIntro uses them to set the
     * page animation, status bar, scroll speed, wizard mode and slide indicator.
     */
    public void setTransformer(AppIntroPageTransformerType transformer) {
    }

    public void showStatusBar(boolean show) {
    }

    public void setScrollDurationFactor(int factor) {
    }

    public void setWizardMode(boolean wizardMode) {
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
    }

    public void setButtonsEnabled(boolean buttonsEnabled) {
        this.buttonsEnabled = buttonsEnabled;
    }

    public void setSystemBackButtonLocked(boolean locked) {
        systemBackButtonLocked = locked;
    }

    public void setSkipButtonEnabled(boolean skipButtonEnabled) {
        this.skipButtonEnabled = skipButtonEnabled;
    }
}
