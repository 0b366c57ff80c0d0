/*
 * Butter Knife binding for MXTKActivity. The constructor looks up the title, the grid list, the
 * empty view and the tag image in the source view, which defaults to the window's decor view, and
 * assigns them to the activity's fields. No click bindings are made here, so unbind only nulls
 * those four fields before the base unbind, and it throws when called a second time.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MXTKActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MXTKActivity target;

    @UiThread
    public MXTKActivity_ViewBinding(MXTKActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MXTKActivity_ViewBinding(MXTKActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails here with the
        // field's description.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.mlistview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mlistview'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.iv_mxtk_tag = Utils.findRequiredViewAsType(source, R.id.iv_mxtk_tag, "field 'iv_mxtk_tag'", ImageView.class);
    }

    @Override
    public void unbind() {
        MXTKActivity target = this.target;
        // target is cleared on the first unbind, so a repeat call throws instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.mlistview = null;
        target.ll_empty = null;
        target.iv_mxtk_tag = null;

        super.unbind();
    }
}
