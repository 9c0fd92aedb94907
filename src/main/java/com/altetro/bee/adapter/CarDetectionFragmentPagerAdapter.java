/*
 * Pager adapter with three fixed titled pages whose fragments come from the list given to the
 * second constructor.
 */
package com.altetro.bee.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CarDetectionFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Its length sets the page count, so the fragment list needs at least three entries.
     */
    private String[] mTitles = new String[]{"车辆照片", "检测信息", "车况综述"};
    private List<Fragment> fragments;

    public CarDetectionFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    public CarDetectionFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 1 and 2 map to the same list index; any other position falls back to the first
        // fragment.
        if (position == 2) {
            return fragments.get(2);
        } else if (position == 1) {
            return fragments.get(1);
        } else {
            return fragments.get(0);
        }

    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
