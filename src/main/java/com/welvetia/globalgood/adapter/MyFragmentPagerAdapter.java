/*
 * Supplies three pages to a ViewPager, titled by mTitles. getItem makes a new fragment each time
 * it is asked: ShimingzhiFragment for position 1 and MyFragment for any other position, including
 * 0 and 2.
 */
package com.welvetia.globalgood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvetia.globalgood.fragment.MyFragment;
import com.welvetia.globalgood.fragment.ShimingzhiFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles = new String[]{"Tab 1", "Tab 2", "Tab 3"};

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            // 注意 这里的指定加载的Fragment。
            return new ShimingzhiFragment();
        } else if (position == 2) {
            // 注意 这里的指定加载的Fragment。
            return new MyFragment();
        }
        return new MyFragment();
    }

    @Override
    public int getCount() {
        // The page count comes from the title array, so adding a page means adding a title.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
