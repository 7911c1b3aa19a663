package com.quamenix.engpregnancy;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn in the app's asset font, fonts/myfont.ttf.
 */
public class MyTextView extends AppCompatTextView {

    private static Typeface font;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getFont(context));
    }

    /**
     * The font is read from the assets once and shared by every view that uses it.
     */
    static synchronized Typeface getFont(Context context) {
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/myfont.ttf");
        }
        return font;
    }
}
