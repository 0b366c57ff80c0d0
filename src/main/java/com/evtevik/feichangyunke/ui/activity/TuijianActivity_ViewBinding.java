/*
 * Connects TuijianActivity's top-bar title TextView to its view in the layout, and nulls it again
 * on unbind.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class TuijianActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TuijianActivity target;

    @UiThread
    public TuijianActivity_ViewBinding(TuijianActivity target) {
        // The decor view is the root, so the lookup covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuijianActivity_ViewBinding(TuijianActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup is required and typed. A missing topbar_title, or a view that is not a
        // TextView, fails here and names the field.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TuijianActivity target = this.target;
        // target is nulled on the first unbind, so a repeated unbind throws before touching the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;

        super.unbind();
    }
}
