/*
 * Connects a ChengzhangjiluAdapter.ViewHolder to its row views. The constructor stores each view
 * found by id in the holder's fields and throws IllegalStateException if one is absent. unbind
 * sets those fields back to null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ChengzhangjiluAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChengzhangjiluAdapter.ViewHolder target;

  public ChengzhangjiluAdapter$ViewHolder_ViewBinding(ChengzhangjiluAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The layout ids are snake_case while the fields are camelCase; the string argument only names
    // the field in the error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChengzhangjiluAdapter.ViewHolder target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvAddress = null;
    target.ivImg = null;
  }
}
