/*
 * Hosts the main screen: a four-page ViewPager of HomeFragment, StudyFragment2, FindFragment and
 * MeFragment, driven by a bottom tab bar whose colour, icons and labels come from saved theme
 * data. Bar taps, page swipes and bus events all pass through setSelect. setSelect redraws the tab
 * icons, marks one tab as selected and moves the pager. The field indexPosition remembers the last
 * real tab. Index 2 never stays shown: it opens WeiNiTuijianActivity, and a swipe onto it returns
 * the pager to the previous tab. Back must be pressed twice within two seconds to leave.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.CePingFragment;
import com.evtevik.feichangyunke.ui.fragment.FindFragment;
import com.evtevik.feichangyunke.ui.fragment.HomeFragment;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.ui.fragment.StudyFragment2;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.LogoutUtils;
import com.evtevik.feichangyunke.utils.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页activity
 */

public class MainActivity extends BaseActivity {


    /**
     * Bottom-bar containers whose selected state drives their look; setSelect clears all five
     * before marking the one that matches the index.
     */
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_xx)
    RelativeLayout rl_xx;
    @BindView(R.id.rl_cp)
    RelativeLayout rl_cp;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.rl_find)
    RelativeLayout rlFind;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_me)
    ImageView iv_me;
    @BindView(R.id.iv_find)
    ImageView iv_find;
    @BindView(R.id.iv_study)
    ImageView iv_study;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.ll_tag_bg)
    LinearLayout ll_tag_bg;
    @BindView(R.id.tvFind)
    TextView tvFind;
    @BindView(R.id.tvStudy)
    TextView tvStudy;

    /**
     * Kept as fields so the same instances are handed to the pager adapter below.
     */
    HomeFragment homeFragment;

    StudyFragment2 keHuFragment;
    FindFragment findFragment;
    MeFragment meFragment;

    /**
     * Time in ms of the last back press that showed the exit toast; it is 0 until the first press.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, and any exception from that request is
        // swallowed so creation still continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        // Codes 103 and 104 both move the pager to page 1 and select its tab.
        switch (eventCenter.getEventCode()) {
            case 102:
                // The isFinishing guard stops a repeated 102 event from opening login again while
                // this activity is already closing; login is started before logout and finish.
                if (isFinishing()) break;
                showToast("亲,登录失效请重新登录");
                readyGo(LoginActivity.class);
                LogoutUtils.getInstance().logout(mContext);
                finish();
                break;
            case 103:
                viewPager.setCurrentItem(1);
                setSelect(1);

                break;
            case 104:
                viewPager.setCurrentItem(1);
                setSelect(1);
                break;
            default:
                break;
        }

    }

    /**
     * Last index stored by setSelect. It is never 2, because setSelect returns before storing that
     * index, so it is always a real page to jump back to.
     */
    private int indexPosition;

    @Override
    protected void initViewsAndEvents() {

        // The saved colour may lack a leading '#', e.g. "FF7733" becomes "#FF7733" before parsing,
        // and Color.parseColor throws on text it cannot read. An empty value keeps the layout's
        // own background.
        String color = FileUtil.getString(mContext, "theme_color");
        if (!TextUtils.isEmpty(color)) {
            if (!color.contains("#")) {
                color = "#" + color;
            }
            ll_tag_bg.setBackgroundColor(Color.parseColor(color));

        }

        // With four pages, a limit of 4 keeps every created page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);
        homeFragment = new HomeFragment();
        findFragment = new FindFragment();
        keHuFragment = new StudyFragment2();
        CePingFragment cePingFragment = new CePingFragment();
        meFragment = new MeFragment();

        // List order defines the page indices used everywhere else: 0 homeFragment, 1
        // keHuFragment, 2 findFragment, 3 meFragment.
        List<Fragment> list = new ArrayList<>();
        list.add(homeFragment);
        list.add(keHuFragment);
        list.add(findFragment);
        list.add(meFragment);
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(vpFragmentAdapter);
        viewPager.setCurrentItem(0);
        setSelect(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swiping onto page 2 opens the recommendation screen, then
                // setSelect(indexPosition) moves the pager back, e.g. a swipe from page 1 to 2
                // lands on page 1 again.
                if (position == 2) {
                    // 第三页不停留，打开推荐页并回到原来的选中项
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    readyGo(WeiNiTuijianActivity.class, bundle);
                    setSelect(indexPosition);
                    return;
                } else {
                    setSelect(position);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }


    /**
     * Selects tab i and shows its page. Index 2 only opens the recommendation screen and returns
     * before the tab state, the page or indexPosition changes.
     */
    private void setSelect(int i) {
        if (i == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            readyGo(WeiNiTuijianActivity.class, bundle);
            return;
        }
        indexPosition = i;


        // Theme images are read from storage on every call. Each icon shows its remote image when
        // the URL is non-empty, otherwise the default selector drawable. tvFind and tvStudy are
        // rewritten only when their icon falls back to the default, and a null entry resets all
        // four icons and both labels.
        DiscoverEntry discoverEntry = (DiscoverEntry) FileUtil.readSerialLizable(mContext, "theme_img");
        if (discoverEntry != null) {
            if (!TextUtils.isEmpty(discoverEntry.homePageImg)) {
                Glide.with(mContext).load(discoverEntry.homePageImg).into(iv_home);
            } else {
                iv_home.setImageResource(R.drawable.bottom_home_selector_yunke);
            }

            if (!TextUtils.isEmpty(discoverEntry.discoverImg)) {
                Glide.with(mContext).load(discoverEntry.discoverImg).into(iv_find);
            } else {
                iv_find.setImageResource(R.drawable.bottom_learn_selector_yunke);
                tvFind.setText("学习");
            }

            if (!TextUtils.isEmpty(discoverEntry.myImg)) {
                Glide.with(mContext).load(discoverEntry.myImg).into(iv_me);
            } else {
                iv_me.setImageResource(R.drawable.bottom_mine_selector_yunke);
            }

            if (!TextUtils.isEmpty(discoverEntry.studyImg)) {
                Glide.with(mContext).load(discoverEntry.studyImg).into(iv_study);
            } else {
                iv_study.setImageResource(R.drawable.bottom_find_selector_yunke);
                tvStudy.setText("发现");
            }

        } else {
            iv_home.setImageResource(R.drawable.bottom_home_selector_yunke);
            iv_find.setImageResource(R.drawable.bottom_learn_selector_yunke);
            tvFind.setText("学习");
            iv_me.setImageResource(R.drawable.bottom_mine_selector_yunke);
            iv_study.setImageResource(R.drawable.bottom_find_selector_yunke);
            tvStudy.setText("发现");
        }

        // Clearing all five first leaves only the tab chosen in the switch selected.
        rlHome.setSelected(false);
        rl_xx.setSelected(false);
        rlMe.setSelected(false);
        rl_cp.setSelected(false);
        rlFind.setSelected(false);
        switch (i) {
            case 0:
                rlHome.setSelected(true);
                break;
            case 1:
                rlFind.setSelected(true);
                break;
            case 2:
                rl_xx.setSelected(true);
                break;
            case 3:
                rlMe.setSelected(true);
                break;
            default:
                break;
        }
        if (i != 2) {
            viewPager.setCurrentItem(i);
        }

    }

    /**
     * Maps bar taps to tab indices: rl_home 0, rl_find 1, rl_xx 2, rl_me 3. Taps on rl_cp and
     * rl_bottom change nothing.
     */
    @OnClick({R.id.rl_me, R.id.rl_find, R.id.rl_home, R.id.rl_xx, R.id.rl_cp, R.id.rl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                setSelect(0);
                break;
            case R.id.rl_xx:
                setSelect(2);
                break;
            case R.id.rl_me:
                setSelect(3);
                break;
            case R.id.rl_find:
                setSelect(1);
                break;
            case R.id.rl_bottom:
                break;
            default:
                break;

        }

    }


    /**
     * Returns false when the PowerManager service is unavailable; otherwise returns whether this
     * package is exempt from battery optimisation.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * Asks the system to show its battery-optimisation exemption prompt for this package. If
     * starting it fails, the exception is only printed and logged.
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.ce("失败  " + e.getMessage());
        }
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at time t shows the toast and stores t; a press
        // at t+1500 calls super, while one at t+2500 shows the toast again and restarts the
        // window. Since mExitTime starts at 0, the first press always shows the toast.
        if (System.currentTimeMillis() - mExitTime < 2000) {
            super.onBackPressed();
        } else {
            mExitTime = System.currentTimeMillis();
            showToast("再按一次退出");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
}
