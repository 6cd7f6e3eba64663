/*
 * Shows task entries from Home5Data as rows in item_home_list3, with title, content, added time
 * and end time. Each row has two tap targets. The phone area hands the row's mobile_phone to
 * SM.call, and the rest of the row reports its index to the listener set through
 * setOnItemClickListener, if there is one. Row count and contents come straight from the list
 * passed in.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.plus.SM;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.model.home.Home5Data;

import java.util.List;

public class HomeList1Adapter extends RecyclerView.Adapter<HomeList1Adapter.MyHolder> {
    private List<Home5Data.DataBean.TaskBean.ListBeanX> list;
    private Context context;

    public HomeList1Adapter(List<Home5Data.DataBean.TaskBean.ListBeanX> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //创建ViewHolder，返回每一项的布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list3, viewGroup, false);
        return new MyHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        //绑定ViewHolder，为每一项布局控件填充数据
        holder.tv_title.setText(list.get(position).getTask_title());
        holder.tv_desc1.setText(list.get(position).getTask_content());
        holder.tv_time.setText(list.get(position).getAdd_time());
        holder.tv_end.setText(list.get(position).getEnd_time());
        // The lambda reads list at tap time, using the position captured at bind time.
        holder.ll_call_phone.setOnClickListener(v -> SM.call(context,list.get(position).getMobile_phone()));
        holder.rl_item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, row taps do nothing, while taps on the phone area still
                // reach SM.call.
                if (onItemPlayClick != null) {
                    onItemPlayClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a row's views, looked up once per inflated row, so that binding only has to set
     * values.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item_root;
        LinearLayout ll_call_phone;
        TextView tv_title;
        TextView tv_end;
        TextView tv_desc1;
        TextView tv_time;
        TextView tv_call_phone;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            rl_item_root = itemView.findViewById(R.id.rl_item_root);
            ll_call_phone = itemView.findViewById(R.id.ll_call_phone);
            tv_end = itemView.findViewById(R.id.tv_end);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc1 = itemView.findViewById(R.id.tv_desc1);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_call_phone = itemView.findViewById(R.id.tv_call_phone);
        }
    }

    /**
     * The listener is read at tap time, so it may be set after rows are bound.
     */
    OnItemClickListener onItemPlayClick;

    public void setOnItemClickListener(OnItemClickListener onItemPlayClick) {
        this.onItemPlayClick = onItemPlayClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
