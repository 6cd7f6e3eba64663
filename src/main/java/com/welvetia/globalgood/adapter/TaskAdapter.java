/*
 * Fills the shared title-and-description rows with settings task entries: TitleDescAdapter
 * inflates and binds each row, calling title and desc here, which hand back each task's name and
 * description unchanged.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;

import com.welvetia.globalgood.model.CenterSetData;

import java.util.List;

/**
 * Settings task rows: task name and its description.
 */
public class TaskAdapter extends TitleDescAdapter<CenterSetData.ReturnDataBean.TaskBean.ListBean> {

    public TaskAdapter(List<CenterSetData.ReturnDataBean.TaskBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    String title(CenterSetData.ReturnDataBean.TaskBean.ListBean item) {
        return item.getName();
    }

    @Override
    String desc(CenterSetData.ReturnDataBean.TaskBean.ListBean item) {
        return item.getDesc();
    }
}
