/*
 * Hosts a single fragment in a pager, chosen by the "type" extra: "2" gives StudyZYFragment, and
 * any other value or a missing key gives StudyKBFragment.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.fragment.StudyKBFragment;
import com.evtevik.feichangyunke.ui.fragment.StudyZYFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课表 / 我的作业: one page, the timetable (type "1", also without extras) or the homework and
 * practice list (type "2").
 */
public class MyKBActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Defaults to "1". Only the exact string "2" switches to the homework page, so for example "3"
     * still shows the timetable.
     */
    String type = "1";

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type", "1");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_kb;
    }

    @Override
    protected void initViewsAndEvents() {
        List<Fragment> list = new ArrayList<>();
        list.add("2".equals(type) ? new StudyZYFragment() : new StudyKBFragment());
        viewPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), list));
        // With only one page, this just makes that page current.
        viewPager.setCurrentItem(0);
    }
}
