/*
 * Pages through a fixed set of prebuilt views in a ViewPager, using each View itself as the page
 * key.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class JinGangViewAdapter extends PagerAdapter {
    private List<View> mViewList;
    private int mPageNum;

    public JinGangViewAdapter(List<View> viewList, int pageNum) {
        mPageNum = pageNum;
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        // The page count comes from pageNum, not the list size. pageNum must not exceed the list
        // length, or instantiateItem will index past it.
        return mPageNum;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(mViewList.get(position), 0);
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
