/*
 * Holds one expandable group: a parent value of type G, a list of children of type S and an
 * expanded flag. The fields start as null, null and false until their setters run.
 */
package com.welvetia.globalgood.recyclerexpand.expand;

import java.util.List;

public class ExpandGroupItemEntity<G, S> {
    private G mParent;
    private List<S> mChildList;
    private boolean mExpand;

    public G getParent() {
        return mParent;
    }

    public void setParent(G parent) {
        mParent = parent;
    }

    public List<S> getChildList() {
        return mChildList;
    }

    public void setChildList(List<S> childList) {
        mChildList = childList;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
    }
}
