/*
 * Lets the user choose filters for one subject's wrong questions and returns them to the caller as
 * an activity result. The title and subjectId come from the launch extras. The screen shows two
 * WrongScreeningFragment pages, type "1" and type "2", in a ViewPager, and the tabs tv1 and tv2
 * are highlighted to follow the current page. A popup anchored to tv3 sets isSolve. Tapping the
 * top-bar text collects the ids from the currently shown page's fragment, puts them in the result
 * intent together with isSolve, and finishes the activity. The popup is built in
 * initViewsAndEvents, before tv3 can be tapped.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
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
import com.evtevik.feichangyunke.ui.fragment.WrongScreeningFragment;

import java.util.ArrayList;
import java.util.List;

public class WrongScreeningActivity extends BaseActivity {
    /**
     * The solve filter sent back to the caller: "" for the "全部" choice, "1" for "已解决" and "0" for
     * "未解决", as set by the popup's three entries.
     */
    String isSolve = "";
    PopupWindow popupWindow;
    /**
     * Defaults to "" but is overwritten from the extras. If the "subjectId" key is absent,
     * Bundle.getString returns null, and that null is what both fragments receive.
     */
    String subjectId = "";
    String title;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.vp)
    ViewPager viewPager;
    VPFragmentAdapter vpFragmentAdapter;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        this.title = bundle.getString("title");
        this.subjectId = bundle.getString("subjectId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_practice;
    }

    @Override
    protected void initViewsAndEvents() {
        this.topbarTitle.setText(this.title);
        this.topbar_right_text.setText("确定");
        this.topbar_right_text.setTextColor(ContextCompat.getColor(this.mContext, R.color.app_theme_color));
        this.topbar_right_text.setVisibility(View.VISIBLE);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other page is
        // shown.
        this.viewPager.setOffscreenPageLimit(2);
        this.tv1.setText("知识点");
        this.tv2.setText("章节");
        this.tv3.setText("是否解决");

        // The popup is built here, so popupWindow is non-null by the time onViewClicked can handle
        // a tap on tv3.
        initPopWindow(this.mContext);

        WrongScreeningFragment wrongScreeningFragment = new WrongScreeningFragment();
        Bundle bundle = new Bundle();
        // Page 0 holds the type "1" fragment, which pairs with the "知识点" tab and whose ids return
        // as knowledgeIds. Page 1 holds type "2", which pairs with "章节" and returns chaptersIds.
        bundle.putString("type", "1");
        bundle.putString("subjectId", this.subjectId);
        wrongScreeningFragment.setArguments(bundle);

        WrongScreeningFragment wrongScreeningFragment1 = new WrongScreeningFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "2");
        bundle1.putString("subjectId", this.subjectId);
        wrongScreeningFragment1.setArguments(bundle1);

        List<Fragment> list = new ArrayList<>();
        list.add(wrongScreeningFragment);
        list.add(wrongScreeningFragment1);

        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        this.viewPager.setAdapter(vpFragmentAdapter);

        // The listener is added only after this call, so onPageSelected does not fire for the
        // first page. setSelect(1) is therefore called directly to highlight the tab for page 1.
        this.viewPager.setCurrentItem(1);
        setSelect(1);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                WrongScreeningActivity.this.setSelect(i);
            }
        });
    }

    /**
     * Resets all three tabs, then highlights only the one for index i. For example, i = 1 leaves
     * tv2 selected and bold with v2 visible. Any index other than 0, 1 or 2 leaves all three tabs
     * cleared.
     */
    private void setSelect(int i) {
        this.tv1.setSelected(false);
        this.tv2.setSelected(false);
        this.tv3.setSelected(false);
        // Style 0 is Typeface.NORMAL, and style 1 below is Typeface.BOLD.
        this.tv1.setTypeface(Typeface.defaultFromStyle(0));
        this.tv2.setTypeface(Typeface.defaultFromStyle(0));
        this.tv3.setTypeface(Typeface.defaultFromStyle(0));
        this.v1.setVisibility(View.GONE);
        this.v2.setVisibility(View.GONE);
        this.v3.setVisibility(View.GONE);
        if (i == 0) {
            this.tv1.setSelected(true);
            this.tv1.setTypeface(Typeface.defaultFromStyle(1));
            this.v1.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            this.tv2.setSelected(true);
            this.tv2.setTypeface(Typeface.defaultFromStyle(1));
            this.v2.setVisibility(View.VISIBLE);
        } else if (i != 2) {
        } else {
            this.tv3.setSelected(true);
            this.tv3.setTypeface(Typeface.defaultFromStyle(1));
            this.v3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the three popup entries sets tv3's label and the matching isSolve value, then
     * dismisses the popup. The listeners read popupWindow only when a tap arrives, which happens
     * after the assignment at the end of this method.
     */
    public void initPopWindow(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_wrong_pop, null);
        inflate.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WrongScreeningActivity.this.tv3.setText("全部");
                WrongScreeningActivity.this.isSolve = "";
                WrongScreeningActivity.this.popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WrongScreeningActivity.this.tv3.setText("已解决");
                WrongScreeningActivity.this.isSolve = "1";
                WrongScreeningActivity.this.popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WrongScreeningActivity.this.tv3.setText("未解决");
                WrongScreeningActivity.this.isSolve = "0";
                WrongScreeningActivity.this.popupWindow.dismiss();
            }
        });

        // -2 is WRAP_CONTENT for both width and height. The background and outside-touchable
        // settings let a touch outside the popup dismiss it. Because the popup is not focusable,
        // the activity window keeps focus while it shows.
        this.popupWindow = new PopupWindow(inflate, -2, -2);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            // Portrait is requested before super.onCreate. Any exception from the request is
            // ignored, so creation always goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception unused) {
        }
        super.onCreate(bundle);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.topbar_right_text})
    public void onViewClicked(View view) {
        String knowledgeIds;
        String chaptersIds;
        int id = view.getId();
        // Every id other than the top-bar text is handled in the switch and returns there, so only
        // the confirm tap reaches the result-building code below.
        if (id != R.id.topbar_right_text) {
            switch (id) {
                case R.id.tv_1:
                    this.viewPager.setCurrentItem(0);
                    return;
                case R.id.tv_2:
                    this.viewPager.setCurrentItem(1);
                    return;
                case R.id.tv_3:
                    // Tapping tv3 toggles the popup: a second tap while it is showing closes it.
                    if (this.popupWindow.isShowing()) {
                        this.popupWindow.dismiss();
                        return;
                    } else if (Build.VERSION.SDK_INT >= 24) {
                        this.popupWindow.showAsDropDown(this.tv3, -50, -this.tv3.getHeight(), Gravity.NO_GRAVITY);
                        return;
                    } else {
                        this.popupWindow.showAtLocation(this.tv3, Gravity.NO_GRAVITY, 0, (-this.tv3.getHeight()) + 20);
                        return;
                    }
                default:
                    return;
            }
        }
        // Only the ids of the currently shown page are returned
        if (this.viewPager.getCurrentItem() == 0) {
            // The cast relies on the adapter returning the WrongScreeningFragment instances from
            // the list built in initViewsAndEvents.
            knowledgeIds = ((WrongScreeningFragment) this.vpFragmentAdapter.getItem(0)).getIds();
            chaptersIds = "";
        } else {
            String ids = "";
            // Any page other than 0 or 1 leaves both id strings empty.
            if (this.viewPager.getCurrentItem() == 1) {
                ids = ((WrongScreeningFragment) this.vpFragmentAdapter.getItem(1)).getIds();
            }
            chaptersIds = ids;
            knowledgeIds = "";
        }
        Intent intent = new Intent();
        intent.putExtra("isSolve", this.isSolve);
        intent.putExtra("knowledgeIds", knowledgeIds);
        intent.putExtra("chaptersIds", chaptersIds);
        // -1 is Activity.RESULT_OK. The caller receives all three extras even when some of them
        // are empty strings.
        setResult(-1, intent);
        finish();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps this activity off the event bus, which is why onPubEvent is left
        // empty.
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
