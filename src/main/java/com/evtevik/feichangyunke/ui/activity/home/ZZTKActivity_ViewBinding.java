/*
 * Binds ZZTKActivity's title, grid and empty view by id from the source view, and fails on a
 * missing or mistyped view. No click is bound here, because the activity sets the empty view's
 * listener itself. unbind nulls those three fields and throws if the binding was already cleared.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ZZTKActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ZZTKActivity target;

    @UiThread
    public ZZTKActivity_ViewBinding(ZZTKActivity target)
    {
        // When only the activity is given, its decor view is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZZTKActivity_ViewBinding(final ZZTKActivity target, View source)
    {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.mlistview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mlistview'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source,R.id.ll_empty,
            "field 'll_empty'",LinearLayout.class);

    }

    @Override
    public void unbind()
    {
        ZZTKActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topbarTitle = null;
        target.mlistview = null;
        target.ll_empty = null;

        super.unbind();
    }
}
