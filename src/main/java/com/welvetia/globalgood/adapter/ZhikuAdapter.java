package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.model.home.Home8Data;

import java.util.List;

/**
 * Knowledge articles: title and publish time.
 */
public class ZhikuAdapter extends RecyclerView.Adapter<ZhikuAdapter.MyHolder> {
    private List<Home8Data.DataBean.ListBean.ArticleBean> list;
    private Context context;

    public ZhikuAdapter(List<Home8Data.DataBean.ListBean.ArticleBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_title_desc, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_desc.setText(list.get(position).getAdd_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_desc;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
