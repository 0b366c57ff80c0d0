/*
 * Binds the image, title, time, tips and count views of a message row to its ViewHolder, and
 * releases them on unbind. Each id must exist in the row layout with the stated view type, or the
 * lookup throws.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class HomeMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeMsgAdapter.ViewHolder target;

    public HomeMsgAdapter$ViewHolder_ViewBinding(HomeMsgAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMsgAdapter.ViewHolder target = this.target;
        // Because target is nulled right after this check, unbind runs only once, and a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvTips = null;
        target.tv_count = null;
    }
}
