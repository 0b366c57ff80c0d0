/*
 * Finds each view a row of the newer course list needs inside one inflated row and assigns it to
 * the matching field of a StudyKBJPJCListNewAdapter.ViewHolder; unbind later clears them. Besides
 * the views of StudyKBJPJCListAdapter's row it also binds the new-item badge and the grade label,
 * and any missing id fails in the constructor rather than at first use.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class StudyKBJPJCListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private StudyKBJPJCListNewAdapter.ViewHolder target;

  public StudyKBJPJCListNewAdapter$ViewHolder_ViewBinding(StudyKBJPJCListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheckSee = Utils.findRequiredViewAsType(source, R.id.tv_check_see, "field 'tvCheckSee'", TextView.class);
    target.tvCheckSee2 = Utils.findRequiredViewAsType(source, R.id.tv_check_see2, "field 'tvCheckSee2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
    // tv_new and tv_nj must exist in this row's layout as TextViews, or construction throws an
    // exception naming the field.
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
    StudyKBJPJCListNewAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; the second throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the row be collected even while the holder is still
    // referenced.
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
