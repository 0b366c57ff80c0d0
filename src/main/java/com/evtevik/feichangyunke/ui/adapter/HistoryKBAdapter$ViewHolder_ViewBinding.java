/*
 * Looks up the eleven views of a schedule-history row and assigns them to the ViewHolder fields.
 * On unbind it drops every reference and detaches from the holder. Each lookup is required, so the
 * row layout must contain every id with the expected view type.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class HistoryKBAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryKBAdapter.ViewHolder target;

    public HistoryKBAdapter$ViewHolder_ViewBinding(HistoryKBAdapter.ViewHolder target, View source) {
        this.target = target;

        // vTag is taken as a plain View because only its background is changed. The other views
        // are cast to TextView, and a lookup fails if the type differs.
        target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvFallow = Utils.findRequiredViewAsType(source, R.id.tv_fallow, "field 'tvFallow'", TextView.class);
        target.tvQj = Utils.findRequiredViewAsType(source, R.id.tv_qj, "field 'tvQj'", TextView.class);
        target.tvYqj = Utils.findRequiredViewAsType(source, R.id.tv_yqj, "field 'tvYqj'", TextView.class);
        target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryKBAdapter.ViewHolder target = this.target;
        // Because target is nulled right after this check, a second unbind throws here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTag = null;
        target.tvTime = null;
        target.tvTime2 = null;
        target.tvTag = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvClass = null;
        target.tvFallow = null;
        target.tvQj = null;
        target.tvYqj = null;
        target.tvReplay = null;
    }
}
