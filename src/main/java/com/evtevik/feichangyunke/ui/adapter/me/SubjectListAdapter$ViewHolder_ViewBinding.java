/*
 * Links SubjectListAdapter.ViewHolder to its layout for ButterKnife. The constructor finds the
 * cb_type view in the row and stores it in the holder, and unbind clears that field and the stored
 * target once.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class SubjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectListAdapter.ViewHolder target;

  public SubjectListAdapter$ViewHolder_ViewBinding(SubjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no cb_type view or if that view is not a TextView.
    target.cb_type = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cb_type'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_type = null;
  }
}
