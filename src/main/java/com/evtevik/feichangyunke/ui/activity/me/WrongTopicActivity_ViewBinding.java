/*
 * Looks up WrongTopicActivity's title, top-bar right icon, RecyclerView and SwipeRefreshLayout
 * under a root view and stores them in the activity's fields. Clicks on the icon are routed to the
 * activity's onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class WrongTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WrongTopicActivity target;
    /**
     * The icon view is kept here only so that unbind can take back the click listener it was
     * given.
     */
    private View topbarRightIv1View;

    public WrongTopicActivity_ViewBinding(WrongTopicActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WrongTopicActivity_ViewBinding(final WrongTopicActivity target, View source) {
        super(target, source);
        this.target = target;
        target.topbarTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = (ImageView) Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        this.topbarRightIv1View = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, and then forwards the clicked view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = (SwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WrongTopicActivity target = this.target;
        // The target is nulled right after this check, so a second unbind call lands here and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topbarTitle = null;
        target.topbar_right_iv1 = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        this.topbarRightIv1View.setOnClickListener(null);
        this.topbarRightIv1View = null;
        super.unbind();
    }
}
