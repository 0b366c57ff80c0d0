/*
 * Uses ButterKnife helpers to bind the account-security activity's three text views and route
 * clicks on its three option rows to onViewClicked. The constructor looks up every view by id, and
 * a missing one stops binding with an exception. unbind clears those fields and listeners, and a
 * second call throws.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ZhanghuAnQuanctivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * target is set to null by unbind, which makes it double as the already-unbound check.
     */
    private ZhanghuAnQuanctivity target;
    /**
     * The row views are kept only so that unbind can detach their click listeners.
     */
    private View tv1View;
    private View tv2View;
    private View tv3View;

    @UiThread
    public ZhanghuAnQuanctivity_ViewBinding(ZhanghuAnQuanctivity target) {
        // The single-argument form binds against the window's decor view, so ids are searched
        // across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhanghuAnQuanctivity_ViewBinding(final ZhanghuAnQuanctivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
        tv1View = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled.
        // A fast double tap on a row therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ZhanghuAnQuanctivity target = this.target;
        // Because of this throw, unbind may be called only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.tvName = null;
        target.tvTel = null;

        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;

        // super.unbind runs last, so the base binding releases its own views after these fields
        // are cleared.
        super.unbind();
    }
}
