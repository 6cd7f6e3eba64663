/*
 * Generic RecyclerView adapter that lays out each item as a two-line row from item_title_desc.
 * Subclasses only say which strings of their item fill the title and the line under it; this class
 * holds the list, inflates rows and binds both texts by position.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvetia.globalgood.R;

import java.util.List;

/**
 * Rows of item_title_desc: a title and a line under it, which each subclass takes from its item.
 */
public abstract class TitleDescAdapter<T> extends RecyclerView.Adapter<TitleDescAdapter.MyHolder> {
    /**
     * Kept by reference, so the row count tracks the caller's list; changes to that list need a
     * notify call before the RecyclerView shows them.
     */
    private List<T> list;
    private Context context;

    TitleDescAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    abstract String title(T item);

    abstract String desc(T item);

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_title_desc, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tv_title.setText(title(list.get(position)));
        holder.tv_desc.setText(desc(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both TextViews once per inflated row, so binding a recycled row only sets text.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_desc;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
