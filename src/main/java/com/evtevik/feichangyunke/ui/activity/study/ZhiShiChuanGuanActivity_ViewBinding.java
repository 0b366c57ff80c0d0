/*
 * Connects ZhiShiChuanGuanActivity's @BindView fields and @OnClick handler to its layout. The
 * constructor finds six required views by id, and for the three clickable ones (topbar_right_iv1,
 * tv_xk, tv_kc) keeps the view and attaches a debouncing listener that calls target.onViewClicked.
 * unbind reverses this once: it nulls the fields, detaches the listeners and then lets the base
 * binding clean up.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ZhiShiChuanGuanActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null between construction and unbind; unbind uses null to reject a second call.
     */
    private ZhiShiChuanGuanActivity target;
    private View topbarRightClickView;
    private View tvKcClickView;
    private View tvXkClickView;

    /**
     * Looks views up under the window's decor view, so the activity's layout must already be set
     * or the lookups throw.
     */
    public ZhiShiChuanGuanActivity_ViewBinding(ZhiShiChuanGuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhiShiChuanGuanActivity_ViewBinding(final ZhiShiChuanGuanActivity target, View source) {
        super(target, source);
        this.target = target;
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // Found as a plain View so the same instance fills the typed field and is kept for
        // detaching its listener.
        View view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        this.topbarRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
        target.tv_xk = Utils.castView(view2, R.id.tv_xk, "field 'tv_xk'", TextView.class);
        this.tvXkClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
        target.tv_kc = Utils.castView(view3, R.id.tv_kc, "field 'tv_kc'", TextView.class);
        this.tvKcClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException because this.target is already null.
        ZhiShiChuanGuanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topbarTitle = null;
        target.topbar_right_iv1 = null;
        target.rv = null;
        target.llEmpty = null;
        target.tv_xk = null;
        target.tv_kc = null;
        // Each kept click view loses its listener before its reference is dropped, so clicks after
        // unbind no longer reach the activity.
        this.topbarRightClickView.setOnClickListener(null);
        this.topbarRightClickView = null;
        this.tvXkClickView.setOnClickListener(null);
        this.tvXkClickView = null;
        this.tvKcClickView.setOnClickListener(null);
        this.tvKcClickView = null;
        super.unbind();
    }
}
