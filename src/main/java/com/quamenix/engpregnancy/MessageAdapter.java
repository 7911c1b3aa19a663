/*
 * Feeds rows to a list from three parallel string arrays. For each position it sets the message
 * text, time and week in the three MyTextView children of the whatsappmessage layout. The row
 * count comes from the message array alone, so the time and week arrays must be at least as long,
 * or getView throws ArrayIndexOutOfBoundsException.
 */
package com.quamenix.engpregnancy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class MessageAdapter extends BaseAdapter {

    private final String[] message;
    private final String[] messagetime;
    private final String[] messageweek;
    private final Context mContext;


    public MessageAdapter(Context c, String[] messages, String[] messagetime, String[] messageweek) {
        mContext = c;
        message = messages;
        this.messagetime = messagetime;
        this.messageweek = messageweek;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;

        // Reuses a recycled row when one is given; the three child views are still looked up on
        // every call, because no holder is cached.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.whatsappmessage, parent, false);
        } else {
            rowView = convertView;
        }
        MyTextView myTextViewContent = rowView.findViewById(R.id.message_content);
        MyTextView myTextViewTime = rowView.findViewById(R.id.message_time);
        MyTextView myTextViewWeek = rowView.findViewById(R.id.message_week);

        myTextViewContent.setText(message[position]);
        myTextViewTime.setText(messagetime[position]);
        myTextViewWeek.setText(messageweek[position]);

        return rowView;
    }

    @Override
    public int getCount() {
        return message.length;
    }

    /**
     * Returns null for every position; row data is reached only through the arrays inside getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
