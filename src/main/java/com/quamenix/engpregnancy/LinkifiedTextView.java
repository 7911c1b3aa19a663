/*
 * Makes links inside a text view respond to taps without a movement method. onTouchEvent maps the
 * touch point to a character offset and fires the ClickableSpan found there.
 */
package com.quamenix.engpregnancy;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class LinkifiedTextView extends AppCompatTextView {


    public LinkifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Spanned text;
        CharSequence textCS = getText();

        if (textCS instanceof Spanned) {
            text = (Spanned) textCS;
        } else {
            return false;
        }

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, a tap at x 50 with 10 left padding and 5 scrolled maps to
            // layout x 45.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = text.getSpans(off, off, ClickableSpan.class);

            // DOWN on a link is consumed so that the matching UP is delivered here too. Only UP
            // runs onClick, on the first span at that offset.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(this);
                }

                return true;
            }
        }

        return false;
    }
}
