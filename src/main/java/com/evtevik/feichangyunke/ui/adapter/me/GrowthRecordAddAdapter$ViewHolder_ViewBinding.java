/*
 * Connects a GrowthRecordAddAdapter row holder's add image and close image to the row's iv_add and
 * iv_close views, and clears both fields on unbind.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class GrowthRecordAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrowthRecordAddAdapter.ViewHolder target;

  public GrowthRecordAddAdapter$ViewHolder_ViewBinding(GrowthRecordAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrowthRecordAddAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.ivClose = null;
  }
}
