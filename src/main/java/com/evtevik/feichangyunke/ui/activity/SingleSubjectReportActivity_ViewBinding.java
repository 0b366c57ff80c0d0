/*
 * Connects SingleSubjectReportActivity's title TextView and its two RecyclerViews to their views
 * in the layout, and nulls those fields again on unbind.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class SingleSubjectReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SingleSubjectReportActivity target;

    @UiThread
    public SingleSubjectReportActivity_ViewBinding(SingleSubjectReportActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleSubjectReportActivity_ViewBinding(SingleSubjectReportActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required and typed. A missing id, or a view of another class, fails at
        // this point and names the field in the message.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.rv_1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
        target.rv_2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SingleSubjectReportActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.rv_1 = null;
        target.rv_2 = null;

        super.unbind();
    }
}
