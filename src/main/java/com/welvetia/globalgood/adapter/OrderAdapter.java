/*
 * Fills the shared title-and-description rows with home order ticker items: TitleDescAdapter
 * inflates and binds each row and calls title and desc here for the order text and its time.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;

import com.welvetia.globalgood.model.home.Home7Data;

import java.util.List;

/**
 * Home order ticker rows: order text and its time.
 */
public class OrderAdapter extends TitleDescAdapter<Home7Data.DataBean.ListBean> {

    public OrderAdapter(List<Home7Data.DataBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    String title(Home7Data.DataBean.ListBean item) {
        return item.getTitle();
    }

    @Override
    String desc(Home7Data.DataBean.ListBean item) {
        return item.getTime();
    }
}
