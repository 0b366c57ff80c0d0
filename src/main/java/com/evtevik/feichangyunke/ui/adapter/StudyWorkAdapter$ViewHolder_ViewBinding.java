/*
 * Binds the eight TextViews of a StudyWorkAdapter row to the holder's fields, and later clears
 * them through unbind.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class StudyWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyWorkAdapter.ViewHolder target;

  /**
   * Each view is looked up by id under source. findRequiredViewAsType throws if an id is missing
   * or has another type, and the message names the field, so the row layout must contain all eight
   * ids.
   */
  public StudyWorkAdapter$ViewHolder_ViewBinding(StudyWorkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvCheckSee = Utils.findRequiredViewAsType(source, R.id.tv_check_see, "field 'tvCheckSee'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyWorkAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is the state the check above tests on
    // any later call.
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
    target.tvTag = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvEndtime = null;
    target.tvCheckSee = null;
    target.tvScore = null;
  }
}
