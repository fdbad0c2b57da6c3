/*
 * Builds each navigation drawer row by inflating drawer_list_item and filling its drawer_title
 * text and drawer_icon image from the DrawerItem at that position, with both views then set
 * visible.
 */
package com.wellevex.mnllivescore.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.mnllivescore.R;

import java.util.ArrayList;

public class AAdapterDrawerList extends ArrayAdapter {
    Context context;
    ArrayList<DrawerItem> DrawerItem;

    public AAdapterDrawerList(Context context, int layoutResID, ArrayList<DrawerItem> DrawerItem) {
        // The superclass gets the same list, so the row count the ListView asks for matches
        // DrawerItem, and every position passed to getView is a valid index into it.
        super(context, R.layout.drawer_list_item, DrawerItem);
        this.context = context;
        this.DrawerItem = DrawerItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated anew on each call, and convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(
                R.layout.drawer_list_item, null);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.drawer_title);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.drawer_icon);

        txtTitle.setText(DrawerItem.get(position).getTitle());

        imageView.setImageResource(DrawerItem.get(position).getIcon());

        txtTitle.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);

        return rowView;
    }

}
