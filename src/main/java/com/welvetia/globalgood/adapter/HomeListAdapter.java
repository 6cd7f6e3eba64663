/*
 * Shows supplier goods from Home5Data as rows in item_home_list1, each with a thumbnail, a name
 * and a price. A resize query is appended to the thumbnail URL before Glide loads it with rounded
 * corners. A tap anywhere on the row reports its index to the listener set through
 * setOnItemClickListener, if there is one.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.model.home.Home5Data;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.MyHolder> {
    private List<Home5Data.DataBean.SupplierBean.ListBean> list;
    private Context context;

    public HomeListAdapter(List<Home5Data.DataBean.SupplierBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //创建ViewHolder，返回每一项的布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list1, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        //绑定ViewHolder，为每一项布局控件填充数据
        Glide.with(context).load(list.get(position).getGoods_thumb() + "?x-oss-process=image/resize,m_fill,h_200,w_200").apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(holder.iv_img);
        holder.tv_title.setText(list.get(position).getGoods_name());
        // The price text is shown exactly as stored, with no formatting.
        holder.tv_money.setText(list.get(position).getShop_price());
        holder.rl_item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPlayClick != null) {
                    // The listener receives the position captured when this row was bound.
                    onItemPlayClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item_root;
        ImageView iv_img;
        TextView tv_money;
        TextView tv_title;
        TextView tv_desc1;
        TextView tv_desc2;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            rl_item_root = itemView.findViewById(R.id.rl_item_root);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc1 = itemView.findViewById(R.id.tv_desc1);
            tv_desc2 = itemView.findViewById(R.id.tv_desc2);
        }
    }

    OnItemClickListener onItemPlayClick;

    public void setOnItemClickListener(OnItemClickListener onItemPlayClick) {
        this.onItemPlayClick = onItemPlayClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
