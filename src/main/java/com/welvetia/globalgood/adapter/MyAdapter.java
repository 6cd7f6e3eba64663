/*
 * Backs a grid or list from two parallel arrays, one of titles and one of drawable ids, using a
 * row layout id chosen by the caller. The count comes from titleStrs alone, so drawableIds must be
 * at least as long, or getView fails on the last rows.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvetia.globalgood.R;

public class MyAdapter extends BaseAdapter {
    private String[] titleStrs;
    private int[] drawableIds;
    private Context context;
    private int resources;

    public MyAdapter(Context context, String[] titleStrs, int[] drawableIds, int resources) {
        this.context = context;
        this.titleStrs = titleStrs;
        this.drawableIds = drawableIds;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        return titleStrs.length;
    }

    @Override
    public Object getItem(int position) {
        return titleStrs[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the arrays are unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated from the caller's layout on every call, and that layout must
        // contain views with the ids img and text.
        View view = View.inflate(context, resources, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(titleStrs[position]);
        // The drawable is set as the image view's background, not as its source.
        img.setBackgroundResource(drawableIds[position]);
        return view;
    }
}
