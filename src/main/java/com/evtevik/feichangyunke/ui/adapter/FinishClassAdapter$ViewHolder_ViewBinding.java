/*
 * Looks up the nine views of one finished-class row by id inside the item view and assigns them to
 * the matching FinishClassAdapter.ViewHolder fields. unbind nulls the same fields so the holder
 * stops referencing the views. findRequiredViewAsType throws when a listed id is absent from the
 * inflated layout.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class FinishClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinishClassAdapter.ViewHolder target;

  public FinishClassAdapter$ViewHolder_ViewBinding(FinishClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'tvStime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEtime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'tvEtime'", TextView.class);
    target.tvTCount = Utils.findRequiredViewAsType(source, R.id.tv_t_count, "field 'tvTCount'", TextView.class);
    target.tvZCount = Utils.findRequiredViewAsType(source, R.id.tv_z_count, "field 'tvZCount'", TextView.class);
    // llCount is the container FinishClassAdapter hides for both handled type values; tv_start is
    // the start button whose visibility depends on the type.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishClassAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStime = null;
    target.tvCount = null;
    target.tvTag = null;
    target.tvName = null;
    target.tvEtime = null;
    target.tvTCount = null;
    target.tvZCount = null;
    target.llCount = null;
    target.tv_start = null;
  }
}
