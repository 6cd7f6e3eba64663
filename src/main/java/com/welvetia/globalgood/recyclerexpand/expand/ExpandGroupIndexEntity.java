package com.welvetia.globalgood.recyclerexpand.expand;

/**
 * Where a list row sits: its group, its child index (-1 for the group's title row) and the
 * group's child count.
 */
public class ExpandGroupIndexEntity {
    private int mGroupIndex;
    private int mChildIndex;
    private int mChildCount;

    /**
     * childCount is always the group's full child count, also for title rows and for collapsed
     * groups.
     */
    public ExpandGroupIndexEntity(int groupIndex, int childIndex, int childCount) {
        mGroupIndex = groupIndex;
        mChildIndex = childIndex;
        mChildCount = childCount;
    }

    public int getGroupIndex() {
        return mGroupIndex;
    }

    public int getChildIndex() {
        return mChildIndex;
    }

    public int getChildCount() {
        return mChildCount;
    }
}
