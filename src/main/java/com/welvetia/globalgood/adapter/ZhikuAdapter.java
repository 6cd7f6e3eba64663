/*
 * Shows knowledge articles in the shared title-and-description rows: TitleDescAdapter inflates and
 * binds each row and calls title and desc here, which give the article title and its add_time
 * string.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;

import com.welvetia.globalgood.model.home.Home8Data;

import java.util.List;

/**
 * Knowledge articles: title and publish time.
 */
public class ZhikuAdapter extends TitleDescAdapter<Home8Data.DataBean.ListBean.ArticleBean> {

    public ZhikuAdapter(List<Home8Data.DataBean.ListBean.ArticleBean> list, Context context) {
        super(list, context);
    }

    @Override
    String title(Home8Data.DataBean.ListBean.ArticleBean item) {
        return item.getTitle();
    }

    @Override
    String desc(Home8Data.DataBean.ListBean.ArticleBean item) {
        return item.getAdd_time();
    }
}
