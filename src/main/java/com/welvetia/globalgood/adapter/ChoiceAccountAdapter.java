/*
 * Lists accounts as tappable rows using item_choice, showing each entry's account text. The
 * adapter keeps the caller's list itself, so row count and text come straight from it. Taps on a
 * name are passed on as a row index to the listener set through setOnItemClickListener; with no
 * listener set, taps are ignored.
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
import com.welvetia.globalgood.model.AccountListData;

import java.util.List;

public class ChoiceAccountAdapter extends RecyclerView.Adapter<ChoiceAccountAdapter.ChoiceBuildHolder> {
    private List<AccountListData.ReturnDataBean.UserListBean> list;
    private Context context;

    public ChoiceAccountAdapter(List<AccountListData.ReturnDataBean.UserListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ChoiceBuildHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choice, viewGroup, false);
        return new ChoiceBuildHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceBuildHolder holder, int position) {
        // The click handler captures the position given at bind time, and that is the index the
        // listener receives.
        holder.tv_name.setText(list.get(position).getAccount());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPlayClick != null){
                    onItemPlayClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ChoiceBuildHolder extends RecyclerView.ViewHolder {
        TextView tv_name;


        ChoiceBuildHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * This stays null until setOnItemClickListener is called; it is read at tap time, so it may be
     * set before or after rows are bound.
     */
    OnItemClickListener onItemPlayClick;

    public void setOnItemClickListener(OnItemClickListener onItemPlayClick){
        this.onItemPlayClick = onItemPlayClick;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
