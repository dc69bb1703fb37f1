/*
 * Feeds a pager from a list of fragments and an optional list of titles. There is one page per
 * fragment.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个页卡
    private List<String> mTitles;

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie between 0 and size minus 1 of the fragment list.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives every page an empty title. Otherwise get(position) is
        // called directly, so the list needs at least one title per page.
        if (mTitles != null && !mTitles.isEmpty())
            return mTitles.get(position);
        else
            return "";
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

}
