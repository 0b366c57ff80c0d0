/*
 * A two-tab pager. Each page is a FinishClassldFragment given a "type" argument: "1" for the first
 * tab and "2" for the second. The tab labels and the pager stay in step both ways: tapping a label
 * moves the pager, and a page change marks the matching label as selected.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.fragment.FinishClassldFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 随堂测验（或传入的 "title"，如"我的考试"）：两页，"1" 待完成的测验、"2" 已完成的测验。
 */
public class FinishInClassActivity extends BaseActivity {
    /**
     * Replaced by the "title" extra only when one is given, so a missing key keeps this default.
     */
    String title = "随堂测验";
    ViewPager viewPager;
    TextView tv1;
    TextView tv2;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.getString("title") != null) {
            title = extras.getString("title");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_finish_in_class;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.topbar_title)).setText(title);
        viewPager = findViewById(R.id.vp);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        List<Fragment> list = new ArrayList<>();
        list.add(newPage("1"));
        list.add(newPage("2"));
        viewPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        tv1.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tv2.setOnClickListener(v -> viewPager.setCurrentItem(1));
        // Called once by hand because the listener fires only on later page changes; this makes
        // the first label start out selected.
        setSelect(0);
    }

    private Fragment newPage(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        FinishClassldFragment fragment = new FinishClassldFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setSelect(int i) {
        tv1.setSelected(i == 0);
        tv2.setSelected(i == 1);
    }
}
