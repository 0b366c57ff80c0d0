/*
 * Binds MsgListActivity's title, list and empty-view fields to views in its layout. The
 * one-argument constructor searches the window's decor view. unbind clears the fields and throws
 * if it is called a second time.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MsgListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MsgListActivity target;

    @UiThread
    public MsgListActivity_ViewBinding(MsgListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgListActivity_ViewBinding(MsgListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing from the layout or
        // the view has another type.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MsgListActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.rv = null;
        target.llEmpty = null;

        super.unbind();
    }
}
