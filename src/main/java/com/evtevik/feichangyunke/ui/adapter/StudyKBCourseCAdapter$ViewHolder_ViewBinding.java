/*
 * Connects a StudyKBCourseCAdapter.ViewHolder to its row views. The constructor finds one plain
 * View and ten TextViews by id under source and stores them in the holder, and unbind sets those
 * fields back to null. A second call to unbind throws because target is already null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class StudyKBCourseCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyKBCourseCAdapter.ViewHolder target;

  @UiThread
  public StudyKBCourseCAdapter$ViewHolder_ViewBinding(StudyKBCourseCAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns an untyped View, which is enough for vTag because the adapter only
    // sets its background. It still throws if v_tag is missing from source.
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
    StudyKBCourseCAdapter.ViewHolder target = this.target;
    // The check depends on target being set to null on the first call, which is why the next line
    // clears it.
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
