/*
 * Shows project names in a RecyclerView and narrows them by a search string. Two lists are kept:
 * list is the full set given at construction and mFilterList is what is currently shown, and both
 * start as the same list. getFilter scans list on a worker thread, and publishResults swaps in the
 * new mFilterList on the UI thread. Binding, count and clicks all use mFilterList, so the position
 * a listener receives indexes the filtered list passed along with it, not the full one.
 */
package com.welvetia.globalgood.adapter;

import android.content.Context;
import android.plus.Log4Trace;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.model.ProjectListData;

import java.util.ArrayList;
import java.util.List;

public class ChoiceProjectAdapter extends RecyclerView.Adapter<ChoiceProjectAdapter.ChoiceBuildHolder> implements Filterable {
    private List<ProjectListData.ReturnDataBean.ListBean> list;
    private Context context;
    private List<ProjectListData.ReturnDataBean.ListBean> mFilterList = new ArrayList<>();


    public ChoiceProjectAdapter(List<ProjectListData.ReturnDataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.mFilterList = list;
    }

    @NonNull
    @Override
    public ChoiceBuildHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choice, viewGroup, false);
        return new ChoiceBuildHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceBuildHolder holder, int position) {
        // This reads mFilterList, so after filtering, row 0 is the first match rather than the
        // first project.
        holder.tv_name.setText(mFilterList.get(position).getProject_name());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPlayClick != null) {
                    // The shown list is passed along so the receiver can resolve the position
                    // against the same list the row came from.
                    onItemPlayClick.onItemClick(position, mFilterList);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                Log4Trace.e("caixin" + charString);
                // Runs on the filter thread, so the result goes only into FilterResults; the
                // adapter's list changes in publishResults, on the UI thread.
                List<ProjectListData.ReturnDataBean.ListBean> result;
                // An empty query puts the whole original list back on screen.
                if (charString.isEmpty()) {

                    result = list;
                } else {

                    List<ProjectListData.ReturnDataBean.ListBean> filteredList = new ArrayList<>();
                    // The match is a case-sensitive substring test on project_name. With "North
                    // Tower", "South Tower" and "Depot", the query "Tower" keeps the first two,
                    // while "tower" keeps none.
                    for (ProjectListData.ReturnDataBean.ListBean android : list) {

                        // 按项目名称匹配
                        if (android.getProject_name().contains(charString)) {
                            filteredList.add(android);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                Log4Trace.e(filterResults.count + "菜心");
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list and its notification change together here.
                mFilterList = (List<ProjectListData.ReturnDataBean.ListBean>) results.values;
                // Every row is redrawn, since the list may have shrunk or grown.
                notifyDataSetChanged();
            }
        };
    }


    class ChoiceBuildHolder extends RecyclerView.ViewHolder {
        TextView tv_name;


        ChoiceBuildHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    OnItemClickListener onItemPlayClick;

    public void setOnItemClickListener(OnItemClickListener onItemPlayClick) {
        this.onItemPlayClick = onItemPlayClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<ProjectListData.ReturnDataBean.ListBean> list);
    }
}
