package com.welvetia.globalgood.view.pinnedheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Pinned Header 适配器基类，如果实现 Pinned Header 功能，Adapter 子类需要继承自该类
 */
public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * 判断当前 position 是否为 Pinned Header
     */
    public abstract boolean isPinnedPosition(int position);

    /**
     * 默认 RecyclerView.ViewHolder 与 Pinned Header 共享，
     * 如果 RecyclerView.ViewHolder 与 Pinned Header 不想共享，可重写 onCreatePinnedViewHolder() 方法
     */
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // By default this reuses the normal holder type, so a pinned header looks exactly like its
        // list row.
        return onCreateViewHolder(parent, viewType);
    }

    /**
     * 默认 RecyclerView.ViewHolder 与 Pinned Header 共享，
     * 如果 RecyclerView.ViewHolder 与 Pinned Header 不想共享，可重写 onBindPinnedViewHolder() 方法
     */
    public void onBindPinnedViewHolder(VH holder, int position) {
        // Binding uses the same adapter data at that position, so the pinned copy shows the
        // current contents of that row.
        onBindViewHolder(holder, position);
    }
}
