/*
 * Binds the two-level company and video list to the RecyclerView. Title rows show the group name
 * and an up or down arrow, and clicking one toggles its group. Sub rows show a numbered video
 * title and open VedioActivity when their image is tapped. Flat adapter positions are resolved to
 * group and child indices through mIndexMap, and group data is read from mDataList; both come from
 * RecyclerExpandBaseAdapter. Every toggle flips the entity's expand flag and calls
 * notifyDataSetChanged to redraw all rows. Pinned header views reuse the title holder with its
 * spacer hidden.
 */
package com.welvetia.globalgood.recyclerexpand;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.VedioActivity;
import com.welvetia.globalgood.recyclerexpand.expand.ExpandGroupItemEntity;
import com.welvetia.globalgood.recyclerexpand.expand.RecyclerExpandBaseAdapter;

/**
 * Groups are keyed by a String parent, the company name, and hold PatrolItem children.
 */
public class PatrolGroupAdapter extends RecyclerExpandBaseAdapter<String, PatrolItem, RecyclerView.ViewHolder> {


    private Context mContext;

    public PatrolGroupAdapter(Context context) {
        mContext = context;
    }

    /**
     * 更新二级列表展开关闭状态
     */
    public void switchExpand(int position) {
        // Only the group index of the position is used, so a title position or a sub-row position
        // of group k both toggle group k. The position must be within the current flat item range
        // for mIndexMap to resolve it.
        int groupIndex = mIndexMap.get(position).getGroupIndex();
        ExpandGroupItemEntity<String, PatrolItem> itemEntity = mDataList.get(groupIndex);
        itemEntity.setExpand(!itemEntity.isExpand());

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ITEM_TITLE) {
            holder = new TitleItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_order_title, parent, false));
            // The listener is attached once per holder. It reads the group entity from the view
            // tag that onBindViewHolder sets, so after recycling it toggles whichever group the
            // row was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更新二级列表状态
                    ExpandGroupItemEntity<String, PatrolItem> itemEntity = (ExpandGroupItemEntity<String, PatrolItem>) v.getTag();
                    itemEntity.setExpand(!itemEntity.isExpand());

                    notifyDataSetChanged();
                }
            });
        } else {
            holder = new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_order_sub, parent, false));
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        TitleItemHolder holder = (TitleItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
        // The pinned copy of a title never shows the spacer, unlike an in-list title row.
        holder.mViewSpace.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == VIEW_TYPE_ITEM_TITLE) {
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            TitleItemHolder titleHolder = (TitleItemHolder) holder;
            // The tag is what the click listener from onCreateViewHolder reads back, so it must be
            // set on every bind.
            titleHolder.itemView.setTag(mDataList.get(groupIndex));

            titleHolder.mTextTime.setText(mDataList.get(groupIndex).getParent());
            titleHolder.mImageExpandFlag.setImageResource(mDataList.get(groupIndex).isExpand() ? R.drawable.ic_up_indicate : R.drawable.ic_down_indicate);

            // The spacer is visible when the group is collapsed, or when it is expanded with zero
            // children. It is gone only when the group is expanded and has at least one child, so
            // the title then sits directly above its first sub row.
            if (mDataList.get(groupIndex).isExpand()) {
                if (mIndexMap.get(position).getChildCount() == 0) {
                    titleHolder.mViewSpace.setVisibility(View.VISIBLE);
                } else {
                    titleHolder.mViewSpace.setVisibility(View.GONE);
                }

            } else {
                titleHolder.mViewSpace.setVisibility(View.VISIBLE);
            }

        } else {
            SubItemHolder subHolder = (SubItemHolder) holder;
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            int childIndex = mIndexMap.get(position).getChildIndex();
            PatrolItem subItem = mDataList.get(groupIndex).getChildList().get(childIndex);
            subHolder.itemView.setTag(subItem);
            // The number shown is the flat adapter position, which counts title rows too, not the
            // child index within the group.
            subHolder.mTvName.setText(position+"." + subItem.getTitle());


            // The listener is re-created on every bind so that it captures this row's current
            // subItem. The url is passed under the package-name key, and final_id is passed under
            // "final_id".
            subHolder.mImgBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   mContext.startActivity(new Intent(mContext, VedioActivity.class)
                           .putExtra(mContext.getPackageName(),subItem.getUrl())
                           .putExtra("final_id",subItem.getFinal_id()));
                }
            });


        }
    }

    @Override
    public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindPinnedViewHolder(holder, position);
        TitleItemHolder titleHolder = (TitleItemHolder) holder;
        // The spacer is hidden after the base bind, so the pinned header never shows it, whatever
        // that bind set.
        titleHolder.mViewSpace.setVisibility(View.GONE);
    }

    static class SubItemHolder extends RecyclerView.ViewHolder {
        ImageView mImgBg;
        TextView mTvName;

        SubItemHolder(View itemView) {
            super(itemView);
            mImgBg = (ImageView) itemView.findViewById(R.id.img_bg);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    static class TitleItemHolder extends RecyclerView.ViewHolder {
        View mViewSpace;
        TextView mTextTime;
        ImageView mImageExpandFlag;

        TitleItemHolder(View itemView) {
            super(itemView);
            mViewSpace = itemView.findViewById(R.id.view_space);
            mTextTime = (TextView) itemView.findViewById(R.id.text_time);
            mImageExpandFlag = (ImageView) itemView.findViewById(R.id.image_expand_flag);

        }
    }


}
