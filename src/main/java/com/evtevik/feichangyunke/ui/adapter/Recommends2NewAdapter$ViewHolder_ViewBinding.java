/*
 * Wires a Recommends2NewAdapter card holder to the views of its row: the constructor looks up
 * fifteen views by id and stores each in the matching holder field, and unbind sets them back to
 * null. ButterKnife.bind, called from the holder's constructor, finds this class by its name and
 * runs that constructor. The holder's fields are therefore filled before onBindViewHolder reads
 * them.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class Recommends2NewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null to mark the binding as
   * released.
   */
  private Recommends2NewAdapter.ViewHolder target;

  public Recommends2NewAdapter$ViewHolder_ViewBinding(Recommends2NewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view has no view with that id or the view is not of the given
    // class. The quoted field name goes into that error, so a layout mismatch shows up when the
    // holder is created rather than later as a null field.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheckSee = Utils.findRequiredViewAsType(source, R.id.tv_check_see, "field 'tvCheckSee'", TextView.class);
    target.tvCheckSee2 = Utils.findRequiredViewAsType(source, R.id.tv_check_see2, "field 'tvCheckSee2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_coll = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tv_coll'", TextView.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.tv_nj = Utils.findRequiredViewAsType(source, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    target.iv_coll = Utils.findRequiredViewAsType(source, R.id.iv_coll, "field 'iv_coll'", ImageView.class);
    target.isshiping = Utils.findRequiredViewAsType(source, R.id.isshiping, "field 'isshiping'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    Recommends2NewAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.tvTitle = null;
    target.tvCheckSee = null;
    target.tvCheckSee2 = null;
    target.tvContent = null;
    target.tvName = null;
    target.tv_tab = null;
    target.tv_new = null;
    target.tv_look = null;
    target.tv_coll = null;
    target.tv_pl = null;
    target.tv_nj = null;
    target.iv_coll = null;
    target.isshiping = null;
    target.iv_img = null;
  }
}
