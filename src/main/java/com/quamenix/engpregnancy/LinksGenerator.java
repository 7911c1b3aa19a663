package com.quamenix.engpregnancy;

import androidx.appcompat.app.AppCompatActivity;

public class LinksGenerator extends AppCompatActivity {

    /**
     * Takes the activity but does nothing, so calling it has no effect.
     */
    static void createLinks(final AppCompatActivity activity) {
    }
}
