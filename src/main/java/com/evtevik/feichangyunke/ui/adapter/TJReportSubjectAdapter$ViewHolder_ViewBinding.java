/*
 * Binds the tv_1 label and the v_1 indicator of a TJReportSubjectAdapter row to the holder's
 * fields, and clears them through unbind.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class TJReportSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TJReportSubjectAdapter.ViewHolder target;

  public TJReportSubjectAdapter$ViewHolder_ViewBinding(TJReportSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // v_1 is looked up as a plain View with no type check, unlike tv_1.
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
  }

  @Override
  public void unbind() {
    TJReportSubjectAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.v_1 = null;
  }
}
