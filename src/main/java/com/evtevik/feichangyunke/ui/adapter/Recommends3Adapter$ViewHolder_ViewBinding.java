/*
 * Wires a Recommends3Adapter card holder to the eight views of its row: the constructor looks up
 * each one by id and stores it in the holder, and unbind sets them back to null. ButterKnife.bind,
 * called in the holder's constructor, runs this constructor.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class Recommends3Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null once the binding is released.
   */
  private Recommends3Adapter.ViewHolder target;

  public Recommends3Adapter$ViewHolder_ViewBinding(Recommends3Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw, naming the quoted field, if the row has no view with that id or the view has
    // a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_coll = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tv_coll'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_coll = Utils.findRequiredViewAsType(source, R.id.iv_coll, "field 'iv_coll'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Recommends3Adapter.ViewHolder target = this.target;
    // A repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_new = null;
    target.tv_tag = null;
    target.tv_look = null;
    target.tv_coll = null;
    target.iv_img = null;
    target.iv_coll = null;
    target.ll_bottom = null;
  }
}
