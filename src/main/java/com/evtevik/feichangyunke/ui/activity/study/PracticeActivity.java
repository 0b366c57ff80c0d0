/*
 * Hosts a three-page ViewPager of practice fragments, with a custom tab strip of three labels and
 * three indicator views above it. getBundleExtras stores values from the start extras in fields,
 * and initViewsAndEvents passes them on to the fragments. The pages are a PracticeSearchFragment
 * with type 1, a ZJFragment with all six values, and a second PracticeSearchFragment with type 2.
 * Tab clicks only change the pager page. The pager's page-change listener then calls setSelect, so
 * the tab highlight follows both taps and swipes through one path.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.PracticeSearchFragment;
import com.evtevik.feichangyunke.ui.fragment.ZJFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticeActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.vp)
    ViewPager viewPager;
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

    /**
     * Copied from the extras; a key missing from the extras leaves its field null, and that null
     * is passed on unchanged to the fragments.
     */
    String classifyIds;
    String classifyName;
    String infoIds;
    String infoName;
    String subjectId;
    String tk_type;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        classifyIds = extras.getString("classifyIds");
        classifyName = extras.getString("classifyName");
        infoIds = extras.getString("infoIds");
        infoName = extras.getString("infoName");
        subjectId = extras.getString("subjectId");
        tk_type = extras.getString("tk_type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_practice;
    }

    @Override
    protected void initViewsAndEvents() {

        topbarTitle.setText("练习");

        // A limit of 3 covers every other page, so none of the three fragments is torn down when
        // the user moves to the far tab.
        viewPager.setOffscreenPageLimit(3);

        //搜索
        PracticeSearchFragment practiceSearchFragment = new PracticeSearchFragment();
        // The type-1 search page receives only type, tk_type and infoIds; the chapter fragment
        // below receives all six extras and no type.
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("tk_type", tk_type);
        bundle.putString("infoIds", infoIds);
        practiceSearchFragment.setArguments(bundle);
        //章节
        ZJFragment zjFragment = new ZJFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("classifyIds", classifyIds);
        bundle1.putString("classifyName", classifyName);
        bundle1.putString("infoIds", infoIds);
        bundle1.putString("tk_type", tk_type);
        bundle1.putString("infoName", infoName);
        bundle1.putString("subjectId", subjectId);
        zjFragment.setArguments(bundle1);
        // The second search page differs from the first only in carrying type "2".
        PracticeSearchFragment practiceSearchFragment2 = new PracticeSearchFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putString("infoIds", infoIds);
        bundle2.putString("tk_type", tk_type);
        practiceSearchFragment2.setArguments(bundle2);

        // List order sets page order: 0 is search type 1, 1 is chapters, 2 is search type 2,
        // matching tv_1, tv_2 and tv_3.
        List<Fragment> list = new ArrayList<>();
        list.add(practiceSearchFragment);
        list.add(zjFragment);
        list.add(practiceSearchFragment2);

        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);

        viewPager.setAdapter(vpFragmentAdapter);
        // Opens on the middle chapter page. setSelect is called directly because the page-change
        // listener is added only afterwards and so never sees this initial selection.
        viewPager.setCurrentItem(1);
        setSelect(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem from onViewClicked; for example, tapping
                // tv_3 moves to page 2, and this call bolds tv3 and shows v3.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Resets all three tabs to unselected, normal weight and hidden indicator, then marks only the
     * tab at position; a position outside 0 to 2 leaves every tab reset.
     */
    private void setSelect(int position) {
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置为正常样式
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        switch (position) {
            case 0:
                tv1.setSelected(true);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置为加粗样式
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv2.setSelected(true);
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置为加粗样式
                v2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv3.setSelected(true);
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置为加粗样式
                v3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // 1 is SCREEN_ORIENTATION_PORTRAIT. It is requested before super.onCreate, and any
            // failure is ignored so creation continues.
            this.setRequestedOrientation(1);
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onViewClicked(View view) {
        // Only the page is changed here; the tab highlight is updated by the page-change listener
        // that calls setSelect.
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

}
