/*
 * Fills a grid with one tile per camera, showing only each entry's name. getView reuses the
 * recycled tile the grid passes in and inflates item_vedio only when there is none, then always
 * overwrites the text, so no name from an earlier position remains.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.model.VedioData;

import java.util.List;

/**
 * Camera grid: one tile per camera, titled with its name.
 */
public class VedioAdapter extends BaseAdapter {
    private Context context;
    private List<VedioData.ReturnDataBean.ListBean> list;

    public VedioAdapter(Context context, List<VedioData.ReturnDataBean.ListBean> list) {
        this.context = context;
        this.list = list;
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
        // The position serves as the id, so an id follows the slot in the list, not the camera in
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_vedio, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(list.get(position).getName());
        return view;
    }
}
