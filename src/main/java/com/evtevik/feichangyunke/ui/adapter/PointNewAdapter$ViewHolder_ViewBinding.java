/*
 * Binds the container and the image of a PointNewAdapter.ViewHolder from its row view, and clears
 * them on unbind. ButterKnife.bind in the ViewHolder constructor creates this binding.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class PointNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointNewAdapter.ViewHolder target;

  public PointNewAdapter$ViewHolder_ViewBinding(PointNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row or has another view type, naming the field in
    // the message.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PointNewAdapter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.iv_img = null;
  }
}
