/*
 * Binds the icon, name, count, status and container views of a SubjectReportAdapter tile to the
 * holder's fields, and clears them through unbind.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.ZHReportSubjectTextView;

public class SubjectReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectReportAdapter.ViewHolder target;

  /**
   * Each view is looked up by id under source and must be present with the expected type, or the
   * lookup throws with the field name in the message.
   */
  public SubjectReportAdapter$ViewHolder_ViewBinding(SubjectReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The tv_count id must be a ZHReportSubjectTextView in the layout, not just any TextView.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", ZHReportSubjectTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.llLs = Utils.findRequiredViewAsType(source, R.id.ll_ls, "field 'llLs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectReportAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvCount = null;
    target.tv_status = null;
    target.llLs = null;
  }
}
