/*
 * Connects a StudyKBJPJCAdapter.ViewHolder to six TextViews found by id under source, and unbind
 * sets those fields back to null. Each lookup throws if its id is missing or its view is not a
 * TextView, so every layout the adapter inflates must contain all six ids.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class StudyKBJPJCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyKBJPJCAdapter.ViewHolder target;

  @UiThread
  public StudyKBJPJCAdapter$ViewHolder_ViewBinding(StudyKBJPJCAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheckSee = Utils.findRequiredViewAsType(source, R.id.tv_check_see, "field 'tvCheckSee'", TextView.class);
    target.tvCheckSee2 = Utils.findRequiredViewAsType(source, R.id.tv_check_see2, "field 'tvCheckSee2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyKBJPJCAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.tvTitle = null;
    target.tvCheckSee = null;
    target.tvCheckSee2 = null;
    target.tvContent = null;
    target.tvName = null;
  }
}
