/*
 * Shows the 我的练习 screen: one StudyZYFragment page inside a ViewPager, under a top bar whose
 * right-hand text 历史课表 opens HistoryWorkActivity. BaseActivity drives setup through the overridden
 * hooks: it takes the layout id from getContentViewLayoutID, and initViewsAndEvents then fills the
 * views that ButterKnife has already bound. The remaining hooks return fixed values or have empty
 * bodies.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.evtevik.feichangyunke.ui.fragment.StudyZYFragment;

import java.util.ArrayList;
import java.util.List;

public class MyZYActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.vp)
    ViewPager viewPager;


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
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myzy;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("我的练习");

        // The text is made visible here so the click bound to topbar_right_text has something the
        // user can tap.
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setText("历史课表");

        // With a single page, an offscreen limit of 1 has no neighbour to keep, and
        // setCurrentItem(0) simply confirms that first page.
        viewPager.setOffscreenPageLimit(1);

        StudyZYFragment studyZYFragment = new StudyZYFragment();
        List<Fragment> list = new ArrayList<>();
        list.add(studyZYFragment);

        // The pager's fragments are handled by the activity's own support FragmentManager.
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(vpFragmentAdapter);
        viewPager.setCurrentItem(0);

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
            // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT. It is requested before
            // super.onCreate, and any exception from the request is swallowed so the activity is
            // still created.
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
    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        // Only topbar_right_text is wired to this method, so any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.topbar_right_text:
                readyGo(HistoryWorkActivity.class);
                break;
        }
    }


}
