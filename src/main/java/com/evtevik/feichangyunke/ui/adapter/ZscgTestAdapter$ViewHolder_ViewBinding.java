/*
 * Connects the three text views of a ZscgTestAdapter row holder to their layout ids, and releases
 * them again. The constructor fills the holder's tv_1, tv_2 and tv_3 fields from the row view, and
 * unbind sets them back to null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ZscgTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZscgTestAdapter.ViewHolder target;

  public ZscgTestAdapter$ViewHolder_ViewBinding(ZscgTestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
  }

  @Override
  public void unbind() {
    ZscgTestAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
  }
}
