/*
 * Wires a RecommendsAdapter holder to its title, tips text, divider line and image, which it finds
 * by id in the row view. Each reference is cleared again on unbind.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class RecommendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendsAdapter.ViewHolder target;

  public RecommendsAdapter$ViewHolder_ViewBinding(RecommendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The divider is looked up without a type check because its field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendsAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.line = null;
    target.iv_img = null;
  }
}
