/*
 * Supplies list rows built from a list of ItemObject entries, each row showing the entry's name in
 * a MyTextView and its image resource in an ImageView. getView inflates the item layout only when
 * no recycled row is passed in. It caches both child views in a ViewHolder stored as the row's
 * tag, so later rebinds skip the findViewById lookups.
 */
package com.quamenix.engpregnancy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class CustomAdapter extends BaseAdapter {

    private final List <ItemObject> listStorage;
    private final LayoutInflater lInflater;

    public CustomAdapter (Context context, List <ItemObject> customizedListView) {
        lInflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        listStorage = customizedListView;
    }


    @Override
    public int getCount () {
        return listStorage.size ();
    }


    /**
     * Returns the position itself, boxed as an Integer, rather than the ItemObject stored at that
     * position.
     */
    @Override
    public Object getItem (final int position) {
        return position;
    }


    @Override
    public long getItemId (final int position) {
        return position;
    }


    @Override
    public View getView (final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder ();
            convertView = lInflater.inflate (R.layout.item, parent, false);
            holder.textInListView = convertView.findViewById (R.id.itemText);
            holder.imageInListView = convertView.findViewById (R.id.imageView);
            convertView.setTag (holder);
        }
        else {
            // A recycled row was inflated in the branch above and tagged with its ViewHolder, so
            // its child views are reused without new lookups.
            holder = (ViewHolder) convertView.getTag ();
        }
        holder.textInListView.setText (listStorage.get (position).getName ());
        holder.imageInListView.setImageResource (listStorage.get (position).getImageId ());


        return convertView;
    }


    static class ViewHolder {
        MyTextView textInListView;
        ImageView imageInListView;
    }
}
