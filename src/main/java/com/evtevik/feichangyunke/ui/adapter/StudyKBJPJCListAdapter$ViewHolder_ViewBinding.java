/*
 * Looks up every view a row of the course list needs, by id, inside one inflated row and stores
 * each in the matching field of a StudyKBJPJCListAdapter.ViewHolder; unbind drops those references
 * again. The constructor does all lookups at once, and unbind may run only once after it.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class StudyKBJPJCListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private StudyKBJPJCListAdapter.ViewHolder target;

  public StudyKBJPJCListAdapter$ViewHolder_ViewBinding(StudyKBJPJCListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description only appears in the exception raised when the id is missing
    // from the row or the view has another type.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheckSee = Utils.findRequiredViewAsType(source, R.id.tv_check_see, "field 'tvCheckSee'", TextView.class);
    target.tvCheckSee2 = Utils.findRequiredViewAsType(source, R.id.tv_check_see2, "field 'tvCheckSee2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_coll = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tv_coll'", TextView.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.iv_coll = Utils.findRequiredViewAsType(source, R.id.iv_coll, "field 'iv_coll'", ImageView.class);
    target.isshiping = Utils.findRequiredViewAsType(source, R.id.isshiping, "field 'isshiping'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyKBJPJCListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be collected even if the holder object itself stays
    // reachable.
    target.tvTag = null;
    target.tvTitle = null;
    target.tvCheckSee = null;
    target.tvCheckSee2 = null;
    target.tvContent = null;
    target.tvName = null;
    target.tv_tab = null;
    target.tv_look = null;
    target.tv_coll = null;
    target.tv_pl = null;
    target.iv_coll = null;
    target.isshiping = null;
    target.iv_img = null;
  }
}
