/*
 * Pager adapter whose pages and titles come from two parallel lists; the title list sets the
 * count, so it must not be longer than the fragment list.
 */
package com.altetro.bee.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarManagerFragmentAdapter extends FragmentPagerAdapter {
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments;

    /**
     * Leaves fragments null and titles empty; mTitles has no setter, so the count stays 0.
     */
    public CarManagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public CarManagerFragmentAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
