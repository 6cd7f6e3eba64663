/*
 * Plain holder for one video entry within a company group. Main1Activity fills only title,
 * final_id, url and jpg, and PatrolGroupAdapter reads title, url and final_id. The time, factory
 * name, user and state fields each have two accessor pairs, such as getTime and getmTime, that
 * read and write the same field, so the two are interchangeable.
 */
package com.welvetia.globalgood.recyclerexpand;

public class PatrolItem {
    private String mTime;
    private String mFactoryName;
    private String mUser;
    private int mState;

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getFactoryName() {
        return mFactoryName;
    }

    public void setFactoryName(String factoryName) {
        mFactoryName = factoryName;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    /**
     * These fields mirror the per-entry values copied from VedioListData. gif is not set by
     * Main1Activity, so it stays null unless another caller sets it.
     */
    private String final_id;
    private String title;
    private String url;
    private String jpg;
    private String gif;

    /**
     * These are duplicate accessors for mTime, mFactoryName, mUser and mState. A value set through
     * setTime is returned by getmTime, and the other way around.
     */
    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String getmFactoryName() {
        return mFactoryName;
    }

    public void setmFactoryName(String mFactoryName) {
        this.mFactoryName = mFactoryName;
    }

    public String getmUser() {
        return mUser;
    }

    public void setmUser(String mUser) {
        this.mUser = mUser;
    }

    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
    }

    public String getFinal_id() {
        return final_id;
    }

    public void setFinal_id(String final_id) {
        this.final_id = final_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJpg() {
        return jpg;
    }

    public void setJpg(String jpg) {
        this.jpg = jpg;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }
}
