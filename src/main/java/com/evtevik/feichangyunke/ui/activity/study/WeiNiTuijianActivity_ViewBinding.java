/*
 * Finds the views of a WeiNiTuijianActivity inside a root view, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's single onViewClicked handler through
 * a debouncing listener. The constructor does all binding after the base binding has run, and
 * unbind undoes it in reverse: it clears the activity fields, detaches the five click listeners
 * and then lets the base binding clear its own fields. The instance may be unbound only once.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class WeiNiTuijianActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set for the life of the binding; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private WeiNiTuijianActivity target;

    /**
     * Local references to the clickable views, kept so unbind can still detach their listeners
     * after the activity's own fields have been nulled.
     */
    private View topbarRightIv1View;
    private View tvXkView;
    private View tvKcView;
    private View tvTabView;
    private View tvPxView;

    public WeiNiTuijianActivity_ViewBinding(WeiNiTuijianActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WeiNiTuijianActivity_ViewBinding(final WeiNiTuijianActivity target, View source) {
        // The base binding runs first and binds the fields that WeiNiTuijianActivity inherits from
        // its base class.
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);

        // findRequiredView throws if the id is missing from the layout; the description string is
        // what that error message reports.
        View view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        topbarRightIv1View = view;
        // The debouncing listener drops a second tap that arrives immediately after a handled one,
        // so onViewClicked is not run twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rv, llEmpty, rl_tag and swipeRefresh get no listener, so no local reference to them is
        // kept for unbind.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
        target.tv_xk = Utils.castView(view, R.id.tv_xk, "field 'tv_xk'", TextView.class);
        tvXkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
        target.tv_kc = Utils.castView(view, R.id.tv_kc, "field 'tv_kc'", TextView.class);
        tvKcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab, "field 'tv_tab' and method 'onViewClicked'");
        target.tv_tab = Utils.castView(view, R.id.tv_tab, "field 'tv_tab'", TextView.class);
        tvTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_tag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rl_tag'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_px, "field 'tv_px' and method 'onViewClicked'");
        target.tv_px = Utils.castView(view, R.id.tv_px, "field 'tv_px'", TextView.class);
        tvPxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WeiNiTuijianActivity target = this.target;
        // A second call to unbind fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Each listener is an anonymous class that captures the activity, so it is detached before
        // the local view reference is dropped.
        topbarRightIv1View.setOnClickListener(null);
        topbarRightIv1View = null;
        tvXkView.setOnClickListener(null);
        tvXkView = null;
        tvKcView.setOnClickListener(null);
        tvKcView = null;
        tvTabView.setOnClickListener(null);
        tvTabView = null;
        tvPxView.setOnClickListener(null);
        tvPxView = null;

        // The base binding is cleared last, after this subclass has released everything it bound.
        super.unbind();
    }
}
