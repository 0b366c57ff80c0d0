/*
 * Shows three pages in a ViewPager under a row of three tabs, each made of a text and an indicator
 * view. Tapping a tab moves the pager, and the pager's page-change callback calls setSelect, so
 * both paths restyle the tabs in one place. The bound view fields must be set before
 * initViewsAndEvents runs, because it uses them directly.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CePingFragment extends BaseFragment {
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.vp)
    ViewPager viewPager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ceping;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // A limit of 3 keeps all three pages alive once they are created, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        CePingChildFragment cePingChildFragment1 = new CePingChildFragment();
        CePingChildFragment cePingChildFragment2 = new CePingChildFragment();
        CePingChildFragment cePingChildFragment3 = new CePingChildFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(cePingChildFragment1);
        fragments.add(cePingChildFragment2);
        fragments.add(cePingChildFragment3);
        // Using the child fragment manager ties the pages to this fragment's lifecycle rather than
        // to the activity's.
        VPFragmentAdapter fragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // The page-change listener is added only after this, so the first tab is styled here by
        // hand.
        setSelect(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    /**
     * Resets all three tabs, then marks only tab i as selected, bold and with its indicator shown;
     * an index outside 0 to 2 leaves every tab unselected.
     */
    private void setSelect(int i) {
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        switch (i) {
            case 0:
                tv1.setSelected(true);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv2.setSelected(true);
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv3.setSelected(true);
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Ids map to pages 0, 1 and 2; the page-change listener then restyles the tabs, so no
     * setSelect call is needed here.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_3:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible(){

    }

    @Override
    protected void onUserInvisible() {

    }
}
