/*
 * Connects a CheckPointAdapter.ViewHolder to the views inside one inflated row. The constructor
 * looks up each view by id and stores it in the matching holder field, and unbind later clears
 * those fields. The constructor must run before the holder's fields are read, and unbind may be
 * called only once for each binding.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class CheckPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind.
   */
  private CheckPointAdapter.ViewHolder target;

  public CheckPointAdapter$ViewHolder_ViewBinding(CheckPointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the row,
    // naming the field in the message, so a layout without a matching id fails as soon as the
    // holder is created.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_talscore = Utils.findRequiredViewAsType(source, R.id.tv_talscore, "field 'tv_talscore'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_kscg = Utils.findRequiredViewAsType(source, R.id.tv_kscg, "field 'tv_kscg'", TextView.class);
    target.tv_tg_time = Utils.findRequiredViewAsType(source, R.id.tv_tg_time, "field 'tv_tg_time'", TextView.class);
    target.tv_cg_time = Utils.findRequiredViewAsType(source, R.id.tv_cg_time, "field 'tv_cg_time'", TextView.class);
    target.rl_nopass = Utils.findRequiredViewAsType(source, R.id.rl_nopass, "field 'rl_nopass'", RelativeLayout.class);
    target.rl_pass = Utils.findRequiredViewAsType(source, R.id.rl_pass, "field 'rl_pass'", RelativeLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_totalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tv_totalCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckPointAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_talscore = null;
    target.tv_title = null;
    target.tv_tag = null;
    target.tv_kscg = null;
    target.tv_tg_time = null;
    target.tv_cg_time = null;
    target.rl_nopass = null;
    target.rl_pass = null;
    target.tv_count = null;
    target.tv_totalCount = null;
  }
}
