/*
 * Serves a list of fragments to a ViewPager, one page per list entry, and treats a null list as
 * zero pages.
 */
package com.evtevik.feichangyunke.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class VPFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mListFragments = null;

    /**
     * The 0 passed to super is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT value. The
     * list is kept by reference.
     */
    public VPFragmentAdapter(FragmentManager fm, List<Fragment> listFragments) {
        super(fm, 0);
        this.mListFragments = listFragments;
    }


    /**
     * 显示多少个页面
     */
    @Override
    public int getCount() {
        return mListFragments != null ? mListFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are built from the index alone, e.g. position 2 gives "title2".
        return "title" + position;
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside 0..size-1, or a null list, yields null instead of throwing.
        return (mListFragments != null && position > -1 && position < mListFragments.size())
                ? mListFragments.get(position) : null;
    }

}
