/*
 * Flattens the groups into one row sequence. getItemCount walks mDataList and rebuilds mIndexMap,
 * which getItemViewType and isPinnedPosition then read. The count must therefore be asked for
 * before any view type; RecyclerView does this during layout. setData swaps the list and redraws
 * every row.
 */
package com.welvetia.globalgood.recyclerexpand.expand;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.welvetia.globalgood.view.pinnedheader.PinnedHeaderAdapter;

import java.util.List;

/**
 * Two-level list: each group shows a title row (view type 0, pinned) followed by its children
 * (view type 1) while it is expanded. mIndexMap maps every row to its group and child.
 */
public abstract class RecyclerExpandBaseAdapter<G, C, VH extends RecyclerView.ViewHolder> extends PinnedHeaderAdapter<VH> {

    protected static final int VIEW_TYPE_ITEM_TITLE = 0;
    protected static final int VIEW_TYPE_ITEM_CONTENT = 1;

    protected List<ExpandGroupItemEntity<G, C>> mDataList;
    protected SparseArray<ExpandGroupIndexEntity> mIndexMap = new SparseArray<>();

    public void setData(List<ExpandGroupItemEntity<G, C>> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Cleared first so rows past the new count, left over from collapsed or removed groups,
        // don't keep stale entries.
        mIndexMap.clear();
        if (mDataList == null) {
            return 0;
        }
        int count = 0;
        for (int group = 0; group < mDataList.size(); group++) {
            ExpandGroupItemEntity<G, C> entity = mDataList.get(group);
            // A group with a null child list counts as zero children but still gets its title row.
            int childCount = entity.getChildList() == null ? 0 : entity.getChildList().size();
            // Example: group A expanded with 2 children and group B collapsed with 3 give rows 0 A
            // title, 1 A child 0, 2 A child 1, 3 B title, for a count of 4; B's title still
            // records childCount 3.
            mIndexMap.put(count++, new ExpandGroupIndexEntity(group, -1, childCount));
            if (entity.isExpand()) {
                for (int child = 0; child < childCount; child++) {
                    mIndexMap.put(count++, new ExpandGroupIndexEntity(group, child, childCount));
                }
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Requires position to be below the count last returned, since only those rows are in
        // mIndexMap.
        return mIndexMap.get(position).getChildIndex() == -1 ? VIEW_TYPE_ITEM_TITLE : VIEW_TYPE_ITEM_CONTENT;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_ITEM_TITLE;
    }
}
