/*
 * Connects a WrongListAdapter row holder to its five views, looking each one up by id in the row
 * view and casting it into the holder's field. unbind later clears those fields and the stored
 * target.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongListAdapter.ViewHolder target;

  public WrongListAdapter$ViewHolder_ViewBinding(WrongListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the found view is not the
    // requested class, naming the field in the message, so all five views are required.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WrongListAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvTips = null;
    target.ivImg = null;
  }
}
