/*
 * Wires ZhReportActivity's fields to views under a root view: the title, four tab TextViews with
 * their underline views, ten count and rate TextViews, and the year and subject RecyclerViews. It
 * also attaches debouncing click listeners to the four tabs and five report rows, and each
 * listener forwards the click to the activity's onViewClicked. The views that received listeners
 * are kept on this object so that unbind can detach them after clearing the activity's fields.
 * unbind throws if it is called a second time.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ZhReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ZhReportActivity target;
    /**
     * Every view given a click listener is held here. The ll rows are held only here, because the
     * activity has no fields for them.
     */
    private View tv1ClickView;
    private View tv2ClickView;
    private View tv3ClickView;
    private View tv4ClickView;
    private View ll1ClickView;
    private View ll2ClickView;
    private View ll3ClickView;
    private View ll5ClickView;
    private View ll4ClickView;

    public ZhReportActivity_ViewBinding(ZhReportActivity target) {
        // Searches from the window's decor view, so the activity must have set its layout before
        // this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public ZhReportActivity_ViewBinding(final ZhReportActivity target, View source) {
        super(target, source);
        this.target = target;
        target.topbarTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // findRequiredView throws, with the quoted description in its message, when the id is
        // missing. castView then checks that the view is a TextView before it is stored in tv1.
        View view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = (TextView) Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        this.tv1ClickView = view;
        // The debounce drops a second click that arrives while an earlier one is still pending,
        // and then passes the clicked view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The underline views are stored as plain View objects with no cast, since setSelect only
        // toggles their visibility.
        target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
        View view2 = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = (TextView) Utils.castView(view2, R.id.tv_2, "field 'tv2'", TextView.class);
        this.tv2ClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
        View view3 = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = (TextView) Utils.castView(view3, R.id.tv_3, "field 'tv3'", TextView.class);
        this.tv3ClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
        View view4 = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
        target.tv4 = (TextView) Utils.castView(view4, R.id.tv_4, "field 'tv4'", TextView.class);
        this.tv4ClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.v4 = Utils.findRequiredView(source, R.id.v_4, "field 'v4'");
        // These ten value views are only looked up; getReport later writes into them.
        target.tv_fct_count = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_fct_count, "field 'tv_fct_count'", TextView.class);
        target.tv_fct_rate = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_fct_rate, "field 'tv_fct_rate'", TextView.class);
        target.tv_wk_count = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_wk_count, "field 'tv_wk_count'", TextView.class);
        target.tv_wk_rate = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_wk_rate, "field 'tv_wk_rate'", TextView.class);
        target.tv_qes_count = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_qes_count, "field 'tv_qes_count'", TextView.class);
        target.tv_qest_rate = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_qest_rate, "field 'tv_qest_rate'", TextView.class);
        target.tv_exmt_count = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_exmt_count, "field 'tv_exmt_count'", TextView.class);
        target.tv_exmt_rate = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_exmt_rate, "field 'tv_exmt_rate'", TextView.class);
        target.tv_ckpt_count = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_ckpt_count, "field 'tv_ckpt_count'", TextView.class);
        target.tv_ckpt_rate = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_ckpt_rate, "field 'tv_ckpt_rate'", TextView.class);
        // Both RecyclerViews receive their adapters later in the activity's initViewsAndEvents,
        // not here.
        target.rl_year = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rl_year'", RecyclerView.class);
        target.rv_subject = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
        // The report rows are bound for clicks only. The click listener is the sole link to them,
        // and that is why their views are remembered in the ll fields.
        View view5 = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
        this.ll1ClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
        this.ll2ClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClicked'");
        this.ll3ClickView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.ll_5, "method 'onViewClicked'");
        this.ll5ClickView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
        this.ll4ClickView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is nulled first, so a repeat call fails this check instead of clearing fields
        // twice.
        ZhReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topbarTitle = null;
        target.tv1 = null;
        target.v1 = null;
        target.tv2 = null;
        target.v2 = null;
        target.tv3 = null;
        target.v3 = null;
        target.tv4 = null;
        target.v4 = null;
        target.tv_fct_count = null;
        target.tv_fct_rate = null;
        target.tv_wk_count = null;
        target.tv_wk_rate = null;
        target.tv_qes_count = null;
        target.tv_qest_rate = null;
        target.tv_exmt_count = null;
        target.tv_exmt_rate = null;
        target.tv_ckpt_count = null;
        target.tv_ckpt_rate = null;
        target.rl_year = null;
        target.rv_subject = null;
        // Removing each listener drops the anonymous class that holds the activity, so the views
        // no longer keep the activity reachable through it.
        this.tv1ClickView.setOnClickListener(null);
        this.tv1ClickView = null;
        this.tv2ClickView.setOnClickListener(null);
        this.tv2ClickView = null;
        this.tv3ClickView.setOnClickListener(null);
        this.tv3ClickView = null;
        this.tv4ClickView.setOnClickListener(null);
        this.tv4ClickView = null;
        this.ll1ClickView.setOnClickListener(null);
        this.ll1ClickView = null;
        this.ll2ClickView.setOnClickListener(null);
        this.ll2ClickView = null;
        this.ll3ClickView.setOnClickListener(null);
        this.ll3ClickView = null;
        this.ll5ClickView.setOnClickListener(null);
        this.ll5ClickView = null;
        this.ll4ClickView.setOnClickListener(null);
        this.ll4ClickView = null;
        super.unbind();
    }
}
