/*
 * Finds the four views of one subject tile by id inside the item view and stores them in the
 * matching ViewHolder fields; unbind clears them again. findRequiredViewAsType throws when a
 * listed id is absent from the inflated layout.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class FamousSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamousSubjectAdapter.ViewHolder target;

  public FamousSubjectAdapter$ViewHolder_ViewBinding(FamousSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llLs = Utils.findRequiredViewAsType(source, R.id.ll_ls, "field 'llLs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamousSubjectAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target; the fields are cleared
    // only after this check, so the holder stops referencing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvCount = null;
    target.llLs = null;
  }
}
