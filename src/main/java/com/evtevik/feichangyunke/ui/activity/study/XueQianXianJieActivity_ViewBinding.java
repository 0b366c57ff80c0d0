/*
 * Binds views of the activity's layout by id into fields of XueQianXianJieActivity and routes
 * clicks on five of them to target.onViewClicked. The constructor looks up each required view,
 * casts it to the field's type and, for clickable ones, keeps the view in a field of this binding
 * and attaches a debouncing listener. unbind must run once after construction: it nulls every
 * bound field on the target, detaches the five listeners and then hands over to the base binding.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class XueQianXianJieActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled first in unbind; a null value here is how unbind detects
     * that it was already called.
     */
    private XueQianXianJieActivity target;
    /**
     * Each of the five *ClickView fields keeps the view that got a click listener, so unbind can
     * remove that listener; they are read only in unbind.
     */
    private View topbarRightClickView;
    private View tvKcClickView;
    private View tvPxClickView;
    private View tvTabClickView;
    private View tvXkClickView;

    /**
     * Uses the window's decor view as the lookup root, so the layout must already be in the window
     * or the required-view lookups throw.
     */
    public XueQianXianJieActivity_ViewBinding(XueQianXianJieActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public XueQianXianJieActivity_ViewBinding(final XueQianXianJieActivity target, View source) {
        super(target, source);
        this.target = target;
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // Click-bound views are found once as a plain View, then cast for the typed field, so the
        // same instance both fills the field and is kept for detaching its listener.
        View view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        this.topbarRightClickView = view;
        // Like the other four click targets, this forwards the clicked view to
        // target.onViewClicked, which has to tell them apart by id.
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
        View view4 = Utils.findRequiredView(source, R.id.tv_tab, "field 'tv_tab' and method 'onViewClicked'");
        target.tv_tab = Utils.castView(view4, R.id.tv_tab, "field 'tv_tab'", TextView.class);
        this.tvTabClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_tag, like swipeRefresh below, is bound without a listener, so unbind only nulls it.
        target.rl_tag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rl_tag'", RelativeLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_px, "field 'tv_px' and method 'onViewClicked'");
        target.tv_px = Utils.castView(view5, R.id.tv_px, "field 'tv_px'", TextView.class);
        this.tvPxClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before any other work makes a second unbind
        // fail with IllegalStateException.
        XueQianXianJieActivity target = this.target;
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
        target.tv_tab = null;
        target.rl_tag = null;
        target.tv_px = null;
        target.swipeRefresh = null;
        // Listeners are removed through the kept views, whose references are then dropped, so
        // clicks after unbind no longer reach the activity.
        this.topbarRightClickView.setOnClickListener(null);
        this.topbarRightClickView = null;
        this.tvXkClickView.setOnClickListener(null);
        this.tvXkClickView = null;
        this.tvKcClickView.setOnClickListener(null);
        this.tvKcClickView = null;
        this.tvTabClickView.setOnClickListener(null);
        this.tvTabClickView = null;
        this.tvPxClickView.setOnClickListener(null);
        this.tvPxClickView = null;
        // The base binding clears its own state last, after this subclass's fields and listeners
        // are gone.
        super.unbind();
    }
}
