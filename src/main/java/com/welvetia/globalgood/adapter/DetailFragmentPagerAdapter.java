/*
 * Feeds a ViewPager from a list of fragments and builds two custom tab views from a parallel list
 * of titles. The page count follows the fragment list only, while the tab views read titles 0 and
 * 1. The titles list therefore needs at least two entries whenever either tab view is requested.
 * setData swaps both lists in place.
 */
package com.welvetia.globalgood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.utils.ApiSite;

import java.util.List;

public class DetailFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;
    private LayoutInflater mInflater;

    public DetailFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> list) {
        super(fm);
        this.titles = list;
        this.fragments = fragments;
    }

    public void setData(List<Fragment> fragments, List<String> list) {
        this.titles = list;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        // Fragments are returned exactly as they were given, with no new instance made per call.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    /**
     * Builds the left tab: it inflates item_tab_left with no parent, using the context from
     * ApiSite, and labels it with the first title.
     */
    public View getTabView0() {
        mInflater = LayoutInflater.from(ApiSite.Companion.getAppThis());
        View v = mInflater.inflate(R.layout.item_tab_left, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_text_left);
        tv.setText(titles.get(0));
        return v;
    }

    /**
     * Builds the right tab the same way as the left one, but with item_tab_right and the second
     * title.
     */
    public View getTabView1() {
        mInflater = LayoutInflater.from(ApiSite.Companion.getAppThis());
        View v = mInflater.inflate(R.layout.item_tab_right, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_text_right);
        tv.setText(titles.get(1));
        return v;
    }


}
