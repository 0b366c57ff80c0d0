/*
 * Binds the four views of a CommendAdapter row holder: tv_name, tv_time and tv_commend as
 * TextViews, and the view with id iv to the iv_img ImageView. findRequiredViewAsType throws when
 * any of them is missing or has another type. unbind nulls all four fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class CommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommendAdapter.ViewHolder target;

  public CommendAdapter$ViewHolder_ViewBinding(CommendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_commend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tv_commend'", TextView.class);
    // The field name differs from its id: iv_img is looked up as R.id.iv.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_commend = null;
    target.iv_img = null;
  }
}
