/*
 * Binds MyCZJLActivity's fields to layout views and wires the top-bar edit icon to onViewClicked.
 * The icon view is kept in a field so that unbind can remove its click listener after clearing the
 * activity's fields. Calling unbind a second time throws.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyCZJLActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyCZJLActivity target;

    /**
     * Held only so that unbind can detach the listener. The activity's own icon field is nulled
     * separately.
     */
    private View topbarRightIv1View;

    @UiThread
    public MyCZJLActivity_ViewBinding(MyCZJLActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCZJLActivity_ViewBinding(MyCZJLActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // Fetched as a plain View first because it serves both as a field and as a click target.
        // castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        topbarRightIv1View = view;
        // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before forwarding the
        // click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCZJLActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_iv1 = null;
        target.rv = null;
        target.ll_empty = null;

        // Detaching the listener stops a late click from reaching an activity whose bound fields
        // are already null.
        topbarRightIv1View.setOnClickListener(null);
        topbarRightIv1View = null;

        super.unbind();
    }
}
