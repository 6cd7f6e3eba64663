/*
 * Shows read-only rows from Home6Data in item_home_list2: a name, a user name, the added time and
 * a quantity. Rows are filled from the list passed in, and the row count follows its size. Binding
 * only sets text; no tap handling is attached to the rows.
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
import com.welvetia.globalgood.model.home.Home6Data;

import java.util.List;

public class HomeList2Adapter extends RecyclerView.Adapter<HomeList2Adapter.MyHolder> {
    private List<Home6Data.DataBeanX.ListBean.DataBean> list;
    private Context context;

    public HomeList2Adapter(List<Home6Data.DataBeanX.ListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //创建ViewHolder，返回每一项的布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list2, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        //绑定ViewHolder，为每一项布局控件填充数据
        holder.tv_title.setText(list.get(position).getCompose_name());
        holder.tv_desc.setText(list.get(position).getUsername());
        holder.tv_time.setText(list.get(position).getAdd_time());
        // The quantity is prefixed with "X" and two spaces, so a num of 3 shows as "X  3".
        holder.tv_num.setText("X  " + list.get(position).getNum());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_title;
        TextView tv_desc;
        TextView tv_num;


        /**
         * Views are looked up once per inflated row, so each bind only has to set text.
         */
        MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_num = itemView.findViewById(R.id.tv_num);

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
