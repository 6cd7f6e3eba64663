package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvetia.globalgood.R;

/**
 * Site grid: titles and icons paired by index, one cell each.
 */
public class WisdomAdapter extends BaseAdapter {
    private String[] titleStrs;
    private int[] drawableIds;
    private Context context;

    public WisdomAdapter(Context context, String[] titleStrs, int[] drawableIds) {
        this.context = context;
        this.titleStrs = titleStrs;
        this.drawableIds = drawableIds;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_wisdom, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(titleStrs[position]);
        img.setImageResource(drawableIds[position]);
        return view;
    }
}
