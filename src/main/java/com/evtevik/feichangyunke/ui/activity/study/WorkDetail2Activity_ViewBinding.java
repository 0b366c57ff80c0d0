/*
 * Finds WorkDetail2Activity's toolbar, browser layout, report text and confirm button in a root
 * view and assigns them to the activity's fields. The report text and confirm button send
 * debounced clicks to onViewClicked. Unlike a binding with a base class, it implements Unbinder
 * directly, so unbind clears every field and listener by itself and may be called only once.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;

public class WorkDetail2Activity_ViewBinding implements Unbinder {
    private WorkDetail2Activity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are cleared.
     */
    private View topbarRightTextView;
    private View tvConfirmView;

    public WorkDetail2Activity_ViewBinding(WorkDetail2Activity target) {
        // Uses the window decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WorkDetail2Activity_ViewBinding(final WorkDetail2Activity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolBar'", Toolbar.class);
        target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'mBrowserLayout'", BrowserLayout2.class);
        // Throws if the layout has no topbar_right_text; the description string appears in that
        // error.
        View view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbarRightTextView = view;
        // A quick repeated tap is dropped by the debouncing listener, so one tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkDetail2Activity target = this.target;
        // unbind fails on a second call, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mBrowserLayout = null;
        target.topbar_right_text = null;
        target.tv_confirm = null;

        // The listeners capture the activity, so they are removed before the view references are
        // dropped.
        topbarRightTextView.setOnClickListener(null);
        topbarRightTextView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
