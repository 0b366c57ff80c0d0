/*
 * Binds ZSCGTestActivity's annotated views and its confirm click. The constructor looks up each
 * view id in the source view and fails if a view is missing or has the wrong type. It keeps the
 * tv_confirm view so that unbind can detach its listener. unbind clears every field the
 * constructor set and then lets the base binding finish.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ZSCGTestActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ZSCGTestActivity target;

    private View view2131362971;

    @UiThread
    public ZSCGTestActivity_ViewBinding(ZSCGTestActivity target)
    {
        // The window's decor view is the search root, so every bound id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZSCGTestActivity_ViewBinding(final ZSCGTestActivity target, View source)
    {
        // The base binding is set up before this class's own lookups.
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_stime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'tv_stime'", TextView.class);
        target.tv_etime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'tv_etime'", TextView.class);
        target.tv_zdtime = Utils.findRequiredViewAsType(source, R.id.tv_zdtime, "field 'tv_zdtime'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The confirm view is kept in a field because unbind needs it to remove the listener.
        view2131362971 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat taps and forwards each accepted click to
        // onViewClicked with the tapped view, whose id the switch there checks.
        view2131362971.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        ZSCGTestActivity target = this.target;
        // A second unbind finds target null and throws, so unbind may run only once per binding.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topbarTitle = null;
        target.tv_score = null;
        target.tv_title = null;
        target.tv_tag = null;
        target.tv_stime = null;
        target.tv_etime = null;
        target.tv_zdtime = null;
        target.rv = null;

        // Detaching the listener stops later taps from calling back into the cleared activity.
        view2131362971.setOnClickListener(null);
        view2131362971 = null;

        super.unbind();
    }
}
