package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.model.IconItemData;

import java.util.List;

/**
 * Icon grid filled from the server: name and icon url per cell. Types 1 and 2 (home grids) open
 * the item themselves; types 3 and 4 (my page) leave taps to the grid's listener, and type 4
 * shows the item's value as an order badge.
 */
public class MyUrlAdapter extends BaseAdapter {
    private Context context;
    private List<IconItemData> list;
    private int resources;
    private int type;

    public MyUrlAdapter(Context context, List<IconItemData> list, int resources, int type) {
        this.context = context;
        this.list = list;
        this.resources = resources;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so no click listener or badge state from another
        // position can carry over to this cell.
        View view = View.inflate(context, resources, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView text = (TextView) view.findViewById(R.id.text);
        IconItemData item = list.get(position);
        text.setText(item.getName());
        Glide.with(context).load(item.getIco()).into(img);
        if (type == 1 || type == 2) {
            // The listener keeps this position's item, so a tap opens that item's url with its own
            // is_open and tips.
            view.setOnClickListener(v -> ApiAction.intoWeb(context, item.getIs_open(), item.getUrl(), item.getTips()));
        } else if (type == 4) {
            // Only type 4 layouts are read for tv_badge.
            TextView badge = (TextView) view.findViewById(R.id.tv_badge);
            String value = item.getValue();
            badge.setText(value);
            // getValue returns "" for a missing value, so a missing, empty or "0" value hides the
            // badge; "3" shows it.
            badge.setVisibility(value.isEmpty() || value.equals("0") ? View.GONE : View.VISIBLE);
        }
        return view;
    }
}
