package com.welvetia.globalgood.adapter;

import android.content.Context;

import com.welvetia.globalgood.R;

/**
 * Site grid: titles and icons paired by index, one cell each.
 */
public class WisdomAdapter extends MyAdapter {

    public WisdomAdapter(Context context, String[] titleStrs, int[] drawableIds) {
        // The layout is fixed to item_wisdom; callers choose only titles and icons.
        super(context, titleStrs, drawableIds, R.layout.item_wisdom);
    }
}
